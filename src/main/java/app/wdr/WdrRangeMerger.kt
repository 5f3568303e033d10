/*
 * Combines the range and data results. When ResultPairs.checkedIsSuccess returns true, the range
 * is stored in repository.rangeData for WdrItemsBuilder. wdrData is always returned unchanged, so
 * a failed range only leaves the previous range in place.
 */
package app.wdr

import androidx.core.app.ResultPairs
import com.module.fenvatec.bean.WdrData
import com.module.fenvatec.bean.WdrRangeData
import app.result2.Resource

class WdrRangeMerger(private val repository: WdrRepository) :
    (Resource<WdrRangeData>, Resource<WdrData>) -> Resource<WdrData> {
    override fun invoke(
        rangeResponse: Resource<WdrRangeData>,
        wdrData: Resource<WdrData>
    ): Resource<WdrData> {
        if (ResultPairs.checkedIsSuccess(rangeResponse, "t1", wdrData, "t2", rangeResponse)) {
            repository.rangeData = (rangeResponse as Resource.Success<WdrRangeData>).data
        }
        return wdrData
    }
}
