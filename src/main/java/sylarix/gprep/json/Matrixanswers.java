/*
 * One matrix answer, paired with the questionid it belongs to.
 */
package sylarix.gprep.json;

public class Matrixanswers {
    public String questionid;
    public String answer;
}
