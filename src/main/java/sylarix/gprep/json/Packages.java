/*
 * One package with id, name and price; the price stays a string.
 */
package sylarix.gprep.json;

public class Packages {
    public String id;
    public String packagename;
    public String price;
}
