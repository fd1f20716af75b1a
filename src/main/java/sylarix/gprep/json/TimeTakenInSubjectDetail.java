/*
 * Time taken in one subject, as a string beside the subject's name.
 */
package sylarix.gprep.json;

public class TimeTakenInSubjectDetail {
    public String subjectname;
    public String timetaken;
}
