package motiondetection.activityzone

import java.util.function.ToIntFunction

/**
 * IntConverter 将目标值转换为int类型。
 *
 * @property function [Function1]<[Int?], [Int]> 转换器函数
 */
class IntConverter(private val function: Function1<Int?, Int>) : ToIntFunction<Int?> {
    /**
     * Adapts a Kotlin function for IntStream mapping; null handling is left to the wrapped
     * function.
     */
    override fun applyAsInt(t: Int?): Int = function(t)
}
