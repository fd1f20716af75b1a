/*
 * One top student's name and percentage, both as strings.
 */
package sylarix.gprep.json;

public class TopperPercentage {
    public String studentname;
    public String percentage;
}
