/*
 * Result and message strings from a card charge reply.
 */
package sylarix.gprep.json;

public class StripeResponse {
    public String result;
    public String message;
}
