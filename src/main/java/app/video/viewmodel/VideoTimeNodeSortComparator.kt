/*
 * Applies the same descending string order to VideoTimeNode titles as VideoTimeNodeComparator; an
 * element of any other type fails the cast.
 */
package app.video.viewmodel

import app.video.adapter.VideoTimeNode
import java.util.Comparator

class VideoTimeNodeSortComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        rhs as VideoTimeNode
        lhs as VideoTimeNode
        return compareValues(rhs.title, lhs.title)
    }
}
