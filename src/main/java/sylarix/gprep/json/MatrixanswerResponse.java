/*
 * Holds the entries listed under the matrixanswer key of the reply.
 */
package sylarix.gprep.json;

public class MatrixanswerResponse {
    public Matrixanswers[] matrixanswer;
}
