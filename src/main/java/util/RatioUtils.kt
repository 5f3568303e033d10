/*
 * Picks and applies width/height ratios for sizing views.
 */
package util

import kotlin.math.roundToInt

object RatioUtils {
    val RATIOS = listOf(1.3333f, 0.75f, 1.5555f, 0.6428f, 1.7778f, 0.5625f)

    /** The height of a view [width] wide with the width/height [ratio]; 1080 at 16:9 gives 607. */
    fun heightForRatio(ratio: Float, width: Int): Int = (width / ratio).toInt()

    /**
     * Inserts element into a sorted copy and returns the closer neighbour, the right one on a tie;
     * 1.6 among RATIOS lies between 1.5555 and 1.7778 and gives 1.5555. list needs one entry or
     * more.
     */
    fun findNearestRatio(element: Float, list: List<Float>): Float {
        val sortedList = ArrayList<Float>().apply {
            addAll(list)
            add(element)
            if (size > 1) sort()
        }
        val index = sortedList.indexOf(element)
        return when (index) {
            0 -> sortedList[1]
            sortedList.size - 1 -> sortedList[index - 1]
            else -> {
                val nextLeft = sortedList[index - 1]
                val nextRight = sortedList[index + 1]
                if (element - nextLeft < nextRight - element) nextLeft else nextRight
            }
        }
    }

    fun safeDivide(a: Float, b: Int): Int {
        return if (a == 0f || b == 0) 0 else (b / a).roundToInt()
    }
}
