/*
 * For each question of a taken test: the question text and answer.
 */
package sylarix.gprep.json;

public class TestSolutionReportDetail {
    public String questionid;
    public String question;
    public String answer;
}
