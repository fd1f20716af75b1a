/*
 * Holds the document entries found under the document key.
 */
package sylarix.gprep.json;

public class DocumentResponse {
    public DocumentDetail[] document;
}
