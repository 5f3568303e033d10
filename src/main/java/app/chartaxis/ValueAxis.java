package app.chartaxis;

/**
 * The value (y) axis of a chart.
 */
public final class ValueAxis {
    /** The side of the chart an axis is drawn on. */
    public enum Side {
        LEFT, RIGHT
    }
}
