/*
 * One subject, with its id and subjectname, both read as strings.
 */
package sylarix.gprep.json;

public class Subjects {
    public String id;
    public String subjectname;
}
