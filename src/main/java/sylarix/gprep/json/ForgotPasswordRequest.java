/*
 * Carries the forgotpasswordrequest string the server sends back, as is.
 */
package sylarix.gprep.json;

public class ForgotPasswordRequest {
    public String forgotpasswordrequest;
}
