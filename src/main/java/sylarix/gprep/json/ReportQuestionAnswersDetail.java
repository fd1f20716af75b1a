/*
 * For each question, the given answer beside the correctanswer string.
 */
package sylarix.gprep.json;

public class ReportQuestionAnswersDetail {
    public String questionid;
    public String answer;
    public String correctanswer;
}
