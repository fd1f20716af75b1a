/*
 * One subject of a test: id and subjectname strings.
 */
package sylarix.gprep.json;

public class TestSubjectCategory {
    public String id;
    public String subjectname;
}
