/*
 * Wraps one solution object, not an array, under getquestionsolution.
 */
package sylarix.gprep.json;

public class QuestionExplanationResponce {
    public QuestionExplanationData getquestionsolution;
}
