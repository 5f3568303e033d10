/*
 * Combines a range Resource with a data Resource: it stores the range data and the current
 * channel's grid size in MotionDetectionState, then passes the data Resource through unchanged,
 * even when the range request failed.
 */
package app.motiondetection

import com.module.fenvatec.bean.MotionDetectionRangeData
import com.tencent.mars.xlog.Log
import app.result2.Resource

internal class RangeDataMerger(
    private val repository: MotionDetectionState
) : (Any?, Any?) -> Any? {
    override fun invoke(t: Any?, u: Any?): Any? {
        val rangeResource = t as Resource<*>
        val dataResource = u as Resource<*>
        if (rangeResource is Resource.Success<*>) {
            val rangeData = rangeResource.data as MotionDetectionRangeData?
            repository.rangeData = rangeData
            // rangeData!! throws if a Success carried null data; a channel without mbcol or mbrow
            // keeps the previous grid value.
            val motionCol = rangeData!!.channelInfo.items[repository.channelKey]?.items?.mbcol
            val motionRow = rangeData.channelInfo.items[repository.channelKey]?.items?.mbrow
            motionCol?.let {
                repository.gridColumns = it.toInt()
            }
            motionRow?.let {
                repository.gridRows = it.toInt()
            }
        } else {
            Log.e("MotionDetectionRepository", "RangeData failed")
        }
        return dataResource
    }
}
