/*
 * Sorts video image nodes newest first: the rhs start time is compared against the lhs, and an
 * element of any other type fails the cast.
 */
package app.video.viewmodel

import app.video.adapter.VideoImageNode
import java.util.Comparator

class VideoImageNodeComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        rhs as VideoImageNode
        lhs as VideoImageNode
        return compareValues(rhs.videoInfo.startTime, lhs.videoInfo.startTime)
    }
}
