/*
 * Pairs a percentage string with a message string from the reply.
 */
package sylarix.gprep.json;

public class CustomMassages {
    public String percentage;
    public String message;
}
