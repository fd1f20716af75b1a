/*
 * Result and message strings returned after a course change.
 */
package sylarix.gprep.json;

public class UpdateCourse {
    public String result;
    public String message;
}
