/*
 * Holds the entries listed under the timetakenintopic key.
 */
package sylarix.gprep.json;

public class TimeTakenInTopicResponse {
    public TimeTakenInTopicDetail[] timetakenintopic;
}
