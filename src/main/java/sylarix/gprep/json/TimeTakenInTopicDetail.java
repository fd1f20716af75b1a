/*
 * Time taken in one topic, as a string beside the topic's name.
 */
package sylarix.gprep.json;

public class TimeTakenInTopicDetail {
    public String topicname;
    public String timetaken;
}
