/*
 * Starts as an empty array, so when unfilled it means no bookmarked questions.
 */
package sylarix.gprep.json;

public class BookMarkQuestionResponce {
    public BookMarkQuestion[] bookmarkquestion = new BookMarkQuestion[0];
}
