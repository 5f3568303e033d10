/*
 * Titles compare as plain strings, reversed by passing rhs first, so 14:00 comes before 09:00.
 */
package app.video.viewmodel

import app.video.adapter.VideoTimeNode
import java.util.Comparator

/**
 * 按时间从大到小排序
 */
class VideoTimeNodeComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        rhs as VideoTimeNode
        lhs as VideoTimeNode
        return compareValues(rhs.title, lhs.title)
    }
}
