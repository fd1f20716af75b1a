/*
 * Holds the packages array, which is null when the packages key is missing.
 */
package sylarix.gprep.json;

public class PackagesResponse {
    public Packages[] packages;
}
