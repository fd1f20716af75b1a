/*
 * Holds the test entries under the test key; stays null when that key is absent.
 */
package sylarix.gprep.json;

public class ExamTestResponse {
    public ExamTestDetail[] test;
}
