/*
 * One news item, with id, title and description strings.
 */
package sylarix.gprep.json;

public class News {
    public String id;
    public String title;
    public String description;
}
