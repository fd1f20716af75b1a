/*
 * Holds the news items listed under the news key.
 */
package sylarix.gprep.json;

public class NewsResponse {
    public News[] news;
}
