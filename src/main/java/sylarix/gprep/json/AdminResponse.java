/*
 * Holds the array read from the admin key of the reply.
 */
package sylarix.gprep.json;

public class AdminResponse {
    public Admin[] admin;
}
