/*
 * Wraps one feedback object under testfeedback, the same key the likes reply uses.
 */
package sylarix.gprep.json;

public class TestAnalitycisResponse {
    public TestAnalitycisDetail testfeedback;
}
