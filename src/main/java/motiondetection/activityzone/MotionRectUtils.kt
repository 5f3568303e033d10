package motiondetection.activityzone

import android.graphics.Point
import android.os.Build
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.stream.Collectors

/**
 * MotionRectUtils 动检矩形区域工具类
 */
internal object MotionRectUtils {
    /**
     * NonNullInteger [List]<[Int]>转int[] 时的取值函数
     */
    val NonNullInteger: Function1<Int?, Int> = { it!! }

    /**
     * 将int数组转换为List<Int>。
     *
     * @param array [IntArray] 目标数组
     * @return [MutableList]<[Int]> 转换后的列表
     */
    fun toIntegerList(array: IntArray): MutableList<Int> {
        return when {
            // Both branches give a mutable list in array order.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Arrays.stream(array).boxed().collect(Collectors.toList())
            else -> ArrayList<Int>().apply { array.forEach { add(it) } }
        }
    }

    /**
     * 将int数组中值为1的位置转换成HashSet<Point>。
     *
     * @param columnCount [Int] 列数
     * @param totalCount [Int] 数组大小
     * @param numberArray [IntArray] 目标数组
     * @return [HashSet]<[Point]> 返回的点集合
     */
    fun toPointSet(columnCount: Int, totalCount: Int, numberArray: IntArray): HashSet<Point> {
        val points = HashSet<Point>()
        // Only values exactly 1 mark a cell; numberArray needs at least totalCount entries.
        // Example: columnCount 4, index 6 gives Point(2, 1).
        for (i in 0 until totalCount) {
            if (numberArray[i] != 1) continue
            val x = i % columnCount
            val y = i / columnCount
            points.add(Point(x, y))
        }
        return points
    }

    /**
     * 将List<Int>转换成int[]类型的数组。
     *
     * @param list [List]<[Int]> 目标list
     * @return [IntArray] 转换得到的数组
     */
    fun toIntArray(list: List<Int>): IntArray {
        val size = list.size
        var intArray = IntArray(size)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                intArray = list.stream().mapToInt(IntConverter(MotionRectUtils.NonNullInteger)).toArray()
            else -> intArray.indices.forEach { intArray[it] = list[it] }
        }
        return intArray
    }

    /**
     * 点集合转换为int数组。
     *
     * @param columnCount [Int] 列数
     * @param rowCount [Int] 行数
     * @param pointSet [HashSet]<[Point]> 点集合
     * @return [IntArray] 返回的int数组
     */
    fun pointsToFlags(columnCount: Int, rowCount: Int, pointSet: HashSet<Point>): IntArray {
        // Row-major layout: index = columnCount * y + x.
        val intArray = IntArray(columnCount * rowCount)
        for (y in 0 until rowCount) {
            for (x in 0 until columnCount) {
                if (!pointSet.contains(Point(x, y))) continue
                val index = when {
                    // True only for the last column; for columnCount 4, Point(3, 1) gives (1 + 1)
                    // * 4 - 1 = 7, the same as 4 * 1 + 3. A columnCount of 1 makes the divisor
                    // zero and throws ArithmeticException.
                    x / (columnCount - 1) == 1 -> (y + 1) * columnCount - 1
                    else -> (columnCount * y) + x
                }
                intArray[index] = 1
            }
        }
        return intArray
    }
}
