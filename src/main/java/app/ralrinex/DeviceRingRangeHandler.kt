/*
 * Combines a range result with a ring result: it stores range data when present and returns the
 * ring result unchanged.
 */
package app.ralrinex

import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.DeviceRingRangeData
import com.tencent.mars.xlog.Log

class DeviceRingRangeHandler(
    private val repository: DeviceRingRepository
) : Function2<Resource<*>, Resource<*>, Resource<*>> {

    override fun invoke(
        rangeResult: Resource<*>,
        ringResult: Resource<*>
    ): Resource<*> {
        if (AppUtils.hasValue(rangeResult)) {
            repository.rangeData =
                (rangeResult as Resource.Success<*>).data as DeviceRingRangeData
        } else {
            Log.e("RalriNexRepository", "RangeData failed")
        }
        // A failed range lookup is only logged, so it never changes what the ring result carries.
        return ringResult
    }
}
