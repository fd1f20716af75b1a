/*
 * Result and message strings returned for a registration.
 */
package sylarix.gprep.json;

public class RegisterResponse {
    public String result;
    public String message;
}
