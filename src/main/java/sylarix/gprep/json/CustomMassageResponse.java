/*
 * Holds the entries found under the practicepercentage key of the reply.
 */
package sylarix.gprep.json;

public class CustomMassageResponse {
    public CustomMassages[] practicepercentage;
}
