package app.chart.fill;

/** Decides where a line data set's fill ends. */
public interface FillFormatter {
}
