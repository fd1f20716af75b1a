/*
 * One chart point: a test name and its score, both as strings.
 */
package sylarix.gprep.json;

public class ChartDashboardDetail {
    public String testname;
    public String score;
}
