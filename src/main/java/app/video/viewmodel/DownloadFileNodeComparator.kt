/*
 * Sorts download file nodes by start time, newest first, because rhs is compared before lhs; an
 * element of any other type fails the cast.
 */
package app.video.viewmodel

import app.video.adapter.DownloadFileNode
import java.util.Comparator

class DownloadFileNodeComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        rhs as DownloadFileNode
        lhs as DownloadFileNode
        return compareValues(rhs.videoInfo.startTime, lhs.videoInfo.startTime)
    }
}
