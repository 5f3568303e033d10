package app.chart.mode;

public final class ChartModes {
    /** How a line data set joins its points. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }
}
