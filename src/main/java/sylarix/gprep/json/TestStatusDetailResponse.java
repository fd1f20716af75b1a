/*
 * Holds the entries listed under the teststatus key of the reply.
 */
package sylarix.gprep.json;

public class TestStatusDetailResponse {
    public TestStatusDetail[] teststatus;
}
