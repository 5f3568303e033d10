package app.chart.format;

/** The drawable a line data set fills the area below the line with. */
public interface FillDrawable {
}
