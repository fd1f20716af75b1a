/*
 * Result and message of a coupon check, both kept as strings.
 */
package sylarix.gprep.json;

public class CouponVerificationResponse {
    public String result;
    public String message;
}
