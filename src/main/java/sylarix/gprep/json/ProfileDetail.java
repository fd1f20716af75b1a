/*
 * Student profile, read from a top-level object rather than from under a wrapper key.
 */
package sylarix.gprep.json;

public class ProfileDetail {
    public String id;
    public String studentname;
    public String email;
    public String mobileno;
    public String gender;
    public String image;
}
