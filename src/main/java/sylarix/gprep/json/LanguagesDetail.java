/*
 * One test language entry: id and language name as strings.
 */
package sylarix.gprep.json;

public class LanguagesDetail {
    public String id;
    public String language;
}
