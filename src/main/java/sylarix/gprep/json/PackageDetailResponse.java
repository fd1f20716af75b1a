/*
 * Holds the entries listed under the packagedetail key of the reply.
 */
package sylarix.gprep.json;

public class PackageDetailResponse {
    public PackageDetail[] packagedetail;
}
