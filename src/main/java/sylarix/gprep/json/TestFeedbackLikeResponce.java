/*
 * Reads testfeedback as a likes and dislikes object, not as feedback.
 */
package sylarix.gprep.json;

public class TestFeedbackLikeResponce {
    public TestFeedbackLikes testfeedback;
}
