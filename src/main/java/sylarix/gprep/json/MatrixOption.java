/*
 * One matrix option: its id and option text from JSON.
 */
package sylarix.gprep.json;

public class MatrixOption {
    public String id;
    public String option;
}
