/*
 * One test's instruction text with its id, both as strings.
 */
package sylarix.gprep.json;

public class TestInstructionData {
    public String id;
    public String instruction;
}
