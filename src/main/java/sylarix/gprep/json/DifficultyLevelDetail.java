/*
 * One difficulty level and its correct count, both read as strings.
 */
package sylarix.gprep.json;

public class DifficultyLevelDetail {
    public String level;
    public String correct;
}
