/*
 * Holds the rows listed under the missedtestsolution key of the reply.
 */
package sylarix.gprep.json;

public class TestMissedSolutionResponse {
    public TestMissedSolutionReportDetail[] missedtestsolution;
}
