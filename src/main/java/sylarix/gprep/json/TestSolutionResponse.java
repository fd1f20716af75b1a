/*
 * Holds the rows listed under the getsolutionreport key of the reply.
 */
package sylarix.gprep.json;

public class TestSolutionResponse {
    public TestSolutionReportDetail[] getsolutionreport;
}
