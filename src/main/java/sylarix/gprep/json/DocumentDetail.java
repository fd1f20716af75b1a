/*
 * One document entry: id, title and the file value from JSON.
 */
package sylarix.gprep.json;

public class DocumentDetail {
    public String id;
    public String title;
    public String file;
}
