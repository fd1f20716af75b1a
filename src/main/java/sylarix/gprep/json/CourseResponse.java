/*
 * The array sits under the capitalised key Course, matching the field.
 */
package sylarix.gprep.json;

public class CourseResponse {
    public Course[] Course;
}
