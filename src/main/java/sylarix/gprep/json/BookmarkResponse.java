/*
 * Result and message text the server returns for a bookmark change.
 */
package sylarix.gprep.json;

public class BookmarkResponse {
    public String result;
    public String message;
}
