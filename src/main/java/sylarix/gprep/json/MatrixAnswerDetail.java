/*
 * One stored matrix answer, keyed to its question by questionid.
 */
package sylarix.gprep.json;

public class MatrixAnswerDetail {
    public String questionid;
    public String answer;
}
