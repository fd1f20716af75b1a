/*
 * Feedback text for the test named by testid.
 */
package sylarix.gprep.json;

public class TestAnalitycisDetail {
    public String testid;
    public String feedback;
}
