/*
 * Holds the video entries listed under the video key.
 */
package sylarix.gprep.json;

public class VideoResponse {
    public VideoDetail[] video;
}
