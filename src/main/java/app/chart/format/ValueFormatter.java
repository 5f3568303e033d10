package app.chart.format;

/** Turns a data set value into the text drawn next to it. */
public interface ValueFormatter {
}
