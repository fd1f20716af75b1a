/*
 * Holds the inbox entries, which the reply lists under mail.
 */
package sylarix.gprep.json;

public class InboxResponse {
    public Inbox[] mail;
}
