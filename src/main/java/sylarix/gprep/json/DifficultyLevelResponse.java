/*
 * Holds the level entries under the getdifficultylevel key of the reply.
 */
package sylarix.gprep.json;

public class DifficultyLevelResponse {
    public DifficultyLevelDetail[] getdifficultylevel;
}
