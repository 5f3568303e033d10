/*
 * Combines two results. It takes the detection grid size from the first result into the shared
 * state and returns the second result unchanged, so the range result only feeds the state.
 */
package app.dranelix

import com.module.fenvatec.bean.PackageDetectionRangeData
import com.tencent.mars.xlog.Log
import app.result2.Resource
import app.request.AppUtils

class RangeDataHandler(private val repository: PackageDetectionState) :
    (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (AppUtils.hasValue(t1)) {
            repository.rangeData = (t1 as Resource.Success<*>).data as PackageDetectionRangeData?
            repository.rangeData?.run {
                val col =
                    (channelInfo.items["CH1"])?.items?.mbcol
                val row =
                    (channelInfo.items["CH1"])?.items?.mbrow
                // Both values are converted with toInt before they are stored.
                col?.let { repository.selectedIndex = it.toInt() }
                row?.let { repository.count = it.toInt() }
            }
        } else {
            Log.e("PackageDetectionRepository", "RangeData failed")
        }
        // The second result is returned even when the range request failed. That failure is only
        // logged.
        return t2
    }
}
