/*
 * The solution text for the question named by questionid.
 */
package sylarix.gprep.json;

public class QuestionExplanationData {
    public String questionid;
    public String solution;
}
