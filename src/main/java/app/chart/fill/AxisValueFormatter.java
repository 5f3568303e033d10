package app.chart.fill;

/** Turns an axis value into its label. */
public interface AxisValueFormatter {
}
