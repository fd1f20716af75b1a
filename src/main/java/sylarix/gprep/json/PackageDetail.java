/*
 * Details of one package: id, packagename and description text.
 */
package sylarix.gprep.json;

public class PackageDetail {
    public String id;
    public String packagename;
    public String description;
}
