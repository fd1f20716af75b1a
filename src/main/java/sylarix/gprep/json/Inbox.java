/*
 * One mail entry, with id, subject and message text.
 */
package sylarix.gprep.json;

public class Inbox {
    public String id;
    public String subject;
    public String message;
}
