/*
 * Holds the records listed under the questiondata key of the reply.
 */
package sylarix.gprep.json;

public class QuestionDetailResponse {
    public QuestionDataDetail[] questiondata;
}
