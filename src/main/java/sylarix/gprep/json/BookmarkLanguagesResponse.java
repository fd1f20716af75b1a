/*
 * Holds the array under the key spelled bookmarklanguege, exactly as written.
 */
package sylarix.gprep.json;

public class BookmarkLanguagesResponse {
    public BookmarkLanguagesDetail[] bookmarklanguege;
}
