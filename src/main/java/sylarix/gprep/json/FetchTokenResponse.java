/*
 * Carries the accesstoken string, which is null when the reply lacks that key.
 */
package sylarix.gprep.json;

public class FetchTokenResponse {
    public String accesstoken;
}
