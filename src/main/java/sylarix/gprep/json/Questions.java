/*
 * One question, with id, text and a questiontype string.
 */
package sylarix.gprep.json;

public class Questions {
    public String id;
    public String question;
    public String questiontype;
}
