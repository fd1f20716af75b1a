/*
 * Options sit under the generic result key, as questions do too.
 */
package sylarix.gprep.json;

public class MatrixOptionResponse {
    public MatrixOption[] result;
}
