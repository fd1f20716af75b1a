/*
 * Holds the answers listed under the matrixanswerdata key of the reply.
 */
package sylarix.gprep.json;

public class MatrixAnswerDetailResponse {
    public MatrixAnswerDetail[] matrixanswerdata;
}
