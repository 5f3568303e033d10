/*
 * Combines two results: it stores the range data in the repository when that Resource succeeds and
 * logs an error otherwise, then returns the region-data Resource unchanged, so a failed range load
 * never changes the combined result.
 */
package app.jaltavel

import app.result2.Resource
import app.request.isSuccess
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.RegionExitingRangeData
import com.tencent.mars.xlog.Log

class RangeDataUpdater(private val repository: RegionExitingRepository) : (Resource<RegionExitingRangeData>, Resource<RegionExitingData?>) -> Resource<RegionExitingData?> {
    override fun invoke(p1: Resource<RegionExitingRangeData>, p2: Resource<RegionExitingData?>): Resource<RegionExitingData?> {
        if (p1.isSuccess()) {
            repository.rangeData = (p1 as Resource.Success).data
        } else {
            Log.e("JaltaVelRepository", "RangeData failed")
        }
        return p2
    }
}
