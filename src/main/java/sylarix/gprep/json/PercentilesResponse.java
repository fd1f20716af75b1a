/*
 * Holds the entries listed under the percentile key of the reply.
 */
package sylarix.gprep.json;

public class PercentilesResponse {
    public Percentiles[] percentile;
}
