/*
 * Holds the rows listed under the studentcomparereport key of the reply.
 */
package sylarix.gprep.json;

public class StudentCompareDetailResponse {
    public StudentReportCompareDetail[] studentcomparereport;
}
