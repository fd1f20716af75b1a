/*
 * One test with id, name and start date; schedules reuse this type.
 */
package sylarix.gprep.json;

public class ExamTestDetail {
    public String id;
    public String testname;
    public String startdate;
}
