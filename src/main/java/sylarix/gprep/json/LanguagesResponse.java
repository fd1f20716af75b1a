/*
 * Holds the language entries under the testlanguages key of the reply.
 */
package sylarix.gprep.json;

public class LanguagesResponse {
    public LanguagesDetail[] testlanguages;
}
