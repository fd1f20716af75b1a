/*
 * One video entry: id, title and file value from JSON.
 */
package sylarix.gprep.json;

public class VideoDetail {
    public String id;
    public String title;
    public String file;
}
