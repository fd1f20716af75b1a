/*
 * Holds the missed test entries listed under the missedtest key.
 */
package sylarix.gprep.json;

public class MissedTestReportResponse {
    public MissTestReportDetail[] missedtest;
}
