/*
 * For each question of a missed test: the question text and answer.
 */
package sylarix.gprep.json;

public class TestMissedSolutionReportDetail {
    public String questionid;
    public String question;
    public String answer;
}
