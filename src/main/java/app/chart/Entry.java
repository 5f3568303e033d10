package app.chart;

/**
 * A chart point: the value from BaseChartEntry plus its position on the x axis.
 */
public abstract class Entry extends BaseChartEntry {
    public float x = 0;

    public float getX() {
        return x;
    }
}
