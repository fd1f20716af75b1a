/*
 * Holds the subjects listed under the testsubjects key of the reply.
 */
package sylarix.gprep.json;

public class TestsubjectResponce {
    public TestSubjectCategory[] testsubjects;
}
