package app.chart;

import app.chart2.DataSetBase;
import app.chartaxis.ValueAxis;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ChartData<T extends DataSetBase<? extends Entry>> {
    /**
     * -3.4028235E38f equals -Float.MAX_VALUE. Max fields start at the lowest float and min fields
     * at the highest, so the first value compared replaces them. Those start values also mean
     * "unset" to getYMax and getYMin.
     */
    public float yMaxLeft = -3.4028235E38f;
    public float yMinLeft = Float.MAX_VALUE;

    public float yMaxRight = -3.4028235E38f;
    public float yMinRight = Float.MAX_VALUE;

    public float yMax = -3.4028235E38f;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -3.4028235E38f;
    public float xMin = Float.MAX_VALUE;
    public final ArrayList<T> dataSets = new ArrayList<>();

    /**
     * 使用作为参数指定数据集的索引
     * Returns the DataSet object at the given index.
     *
     * @param index 数据集的索引
     * @return 指定的数据集 或 如果未找到则为 null
     */
    public final T getDataSetByIndex(int index){
        // An out-of-range index returns null instead of throwing.
        if(dataSets == null || index < 0 || index >= dataSets.size()){
            return null;
        }
        return dataSets.get(index);
    }

    /**
     * 返回数据集总数。
     *
     * @return 数据集的总数
     */
    public final int getDataSetCount(){
        if(dataSets == null){
            return 0;
        }
        return dataSets.size();
    }

    public final int getY(){
        Iterator<T> iterator = dataSets.iterator();
        int count;
        // Sums getFillAlpha() over all data sets as an int; an empty list gives 0.
        for(count = 0; iterator.hasNext(); count += iterator.next().getFillAlpha()){
        }
        return count;
    }

    /**
     * Maximum y value of the given axis; falls back to the other axis while it is unset.
     */
    public final float getYMax(ValueAxis.Side axis){
        if(axis == ValueAxis.Side.LEFT){
            float left = yMaxLeft;
            // If the left max is unset, the right one is used. If both are unset, the result is
            // still -Float.MAX_VALUE.
            return left == -3.4028235E38f ? this.yMaxRight : left;
        }
        float right = this.yMaxRight;
        return right == -3.4028235E38f ? yMaxLeft : right;
    }

    /**
     * Minimum y value of the given axis; falls back to the other axis while it is unset.
     */
    public final float getYMin(ValueAxis.Side axis){
        if(axis == ValueAxis.Side.LEFT){
            float left = this.yMinLeft;
            // If both minimums are unset, the result stays Float.MAX_VALUE.
            return left == Float.MAX_VALUE ? this.yMinRight : left;
        }
        float right = this.yMinRight;
        return right == Float.MAX_VALUE ? this.yMinLeft : right;
    }
}
