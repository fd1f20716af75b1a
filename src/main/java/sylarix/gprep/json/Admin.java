/*
 * One admin entry, with id and name filled from matching JSON keys.
 */
package sylarix.gprep.json;

public class Admin {
    public String id;
    public String name;
}
