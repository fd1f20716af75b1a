/*
 * One test's status, keyed by testid, both read as strings.
 */
package sylarix.gprep.json;

public class TestStatusDetail {
    public String testid;
    public String status;
}
