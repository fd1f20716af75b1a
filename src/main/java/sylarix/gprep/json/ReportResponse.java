/*
 * Holds the report rows listed under the report key.
 */
package sylarix.gprep.json;

public class ReportResponse {
    public ReportDetail[] report;
}
