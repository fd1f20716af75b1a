/*
 * One question record: its id and question text.
 */
package sylarix.gprep.json;

public class QuestionDataDetail {
    public String id;
    public String question;
}
