/*
 * Base chart entry holding a float value and an optional attached data object.
 */
package app.chart;

public abstract class BaseChartEntry{
    public float val = 0;
    public Object data = null;

    public float getValue(){
        return val;
    }
}
