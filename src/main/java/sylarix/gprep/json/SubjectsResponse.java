/*
 * The array sits under the capitalised key Subjects, matching the field.
 */
package sylarix.gprep.json;

public class SubjectsResponse {
    public Subjects[] Subjects;
}
