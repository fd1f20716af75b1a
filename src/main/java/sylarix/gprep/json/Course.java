/*
 * One course, with its id and coursename from the JSON reply.
 */
package sylarix.gprep.json;

public class Course {
    public String id;
    public String coursename;
}
