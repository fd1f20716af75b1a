/*
 * Result and message strings returned after a payment step.
 */
package sylarix.gprep.json;

public class PaymentData {
    public String result;
    public String message;
}
