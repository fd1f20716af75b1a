/*
 * Wraps a single instruction object under the getinstruction key.
 */
package sylarix.gprep.json;

public class TestInstructionResponce {
    public TestInstructionData getinstruction;
}
