/*
 * Combines a range-data result with an intrusion-data result. It stores the range data in the
 * repository on success, logs a failure otherwise, and passes the intrusion result through
 * unchanged.
 */
package app.misario

import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.bean.IntrusionRangeData
import com.tencent.mars.xlog.Log
import app.result2.Resource

internal class RangeDataResultHandler(
    private val repository: IntrusionRepository,
) : Function2<Resource<IntrusionRangeData>, Resource<IntrusionData>, Resource<IntrusionData>> {
    override fun invoke(
        rangeResource: Resource<IntrusionRangeData>,
        dataResource: Resource<IntrusionData>,
    ): Resource<IntrusionData> {
        if (rangeResource is Resource.Success) {
            // A success with null data also clears rangeData.
            repository.rangeData = rangeResource.data
        } else {
            Log.e("MisaRioRepository", "RangeData failed")
        }
        return dataResource
    }
}
