/*
 * Holds the entries listed under the timetakeninsubject key.
 */
package sylarix.gprep.json;

public class TimeTakenInSubjectResponse {
    public TimeTakenInSubjectDetail[] timetakeninsubject;
}
