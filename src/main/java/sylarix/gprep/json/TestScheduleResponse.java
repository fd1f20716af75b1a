/*
 * Reuses ExamTestDetail for the entries under testschedule; the field is null when that key is
 * absent.
 */
package sylarix.gprep.json;

public class TestScheduleResponse {
    public ExamTestDetail[] testschedule;
}
