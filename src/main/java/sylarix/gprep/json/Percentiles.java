/*
 * One test's percentile, keyed by testid, both held as strings.
 */
package sylarix.gprep.json;

public class Percentiles {
    public String testid;
    public String percentile;
}
