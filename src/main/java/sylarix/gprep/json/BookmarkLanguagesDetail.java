/*
 * One language a student has bookmarks in, with its id and language.
 */
package sylarix.gprep.json;

public class BookmarkLanguagesDetail {
    public String id;
    public String language;
}
