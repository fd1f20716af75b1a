/*
 * Like and dislike counts for a test, kept as strings.
 */
package sylarix.gprep.json;

public class TestFeedbackLikes {
    public String likes;
    public String dislikes;
}
