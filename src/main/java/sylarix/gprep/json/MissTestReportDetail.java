/*
 * One missed test, identified by testid, with its name.
 */
package sylarix.gprep.json;

public class MissTestReportDetail {
    public String testid;
    public String testname;
}
