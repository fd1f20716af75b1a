/*
 * Holds the CHECKSUMHASH string, which is null when the reply lacks it.
 */
package sylarix.gprep.json;

public class PaytmResponse {
    public String CHECKSUMHASH;
}
