/*
 * Holds the entries listed under the gettopper key of the reply.
 */
package sylarix.gprep.json;

public class TopperPercentageResponce {
    public TopperPercentage[] gettopper;
}
