/*
 * Holds the chart points under the performanceanalysis key of the reply.
 */
package sylarix.gprep.json;

public class ChartDeshboardResponse {
    public ChartDashboardDetail[] performanceanalysis;
}
