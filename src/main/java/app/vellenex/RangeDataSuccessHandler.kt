/*
 * Stores t1's data as rangeData when t1 is a Success, and logs otherwise. It always returns t2, so
 * t1 failing does not change the returned result.
 */
package app.vellenex

import app.result2.Resource
import com.module.fenvatec.bean.RegionEntranceRangeData
import com.tencent.mars.xlog.Log

class RangeDataSuccessHandler(private val repository: RegionEntranceState) :
    (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (t1 is Resource.Success) repository.rangeData = t1.data as RegionEntranceRangeData
        else Log.e("VelleNexRepository", "RangeData failed")
        return t2
    }
}
