/*
 * Questions arrive under the generic result key; the field is null when that key is missing.
 */
package sylarix.gprep.json;

public class QuestionsResponse {
    public Questions[] result;
}
