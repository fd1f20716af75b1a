/*
 * One student's name and score for a comparison report.
 */
package sylarix.gprep.json;

public class StudentReportCompareDetail {
    public String studentname;
    public String score;
}
