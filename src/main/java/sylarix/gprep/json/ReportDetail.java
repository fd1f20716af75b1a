/*
 * Mutable holder of three public string fields, with no behavior.
 */
package sylarix.gprep.json;

public class ReportDetail {
    public String testid;
    public String testname;
    /**
     * Kept as text; nothing here parses it as a number.
     */
    public String score;
}
