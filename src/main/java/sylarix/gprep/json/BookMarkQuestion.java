/*
 * One bookmarked question, with its id and question text from JSON.
 */
package sylarix.gprep.json;

public class BookMarkQuestion {
    public String id;
    public String question;
}
