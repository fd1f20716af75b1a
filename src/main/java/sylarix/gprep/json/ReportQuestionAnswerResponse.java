/*
 * Holds the rows listed under the getquestionanswer key of the reply.
 */
package sylarix.gprep.json;

public class ReportQuestionAnswerResponse {
    public ReportQuestionAnswersDetail[] getquestionanswer;
}
