/*
 * allanswer keeps the paused answers as one raw JSON string.
 */
package sylarix.gprep.json;

public class PauseTest {
    public String allanswer;
}
