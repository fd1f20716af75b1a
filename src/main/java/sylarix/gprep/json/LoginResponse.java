/*
 * Login reply; a result of "1" marks success, and studentid names the student.
 */
package sylarix.gprep.json;

public class LoginResponse {
    public String result;
    public String message;
    public String studentid;
}
