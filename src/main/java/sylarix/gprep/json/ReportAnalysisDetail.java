/*
 * One test's analysis: name, correct and incorrect counts, and score.
 */
package sylarix.gprep.json;

public class ReportAnalysisDetail {
    public String testname;
    public String correct;
    public String incorrect;
    public String score;
}
