/*
 * Combines two Resources. When ResultPairs.checkedIsSuccess passes, it stores the first one's data
 * as the repository's rangeData; otherwise it logs a failure. In both cases it returns the second
 * Resource unchanged.
 */
package app.zaltarix.observers

import androidx.core.app.ResultPairs
import app.result2.Resource
import com.module.fenvatec.bean.PedVehicleRangeData
import com.tencent.mars.xlog.Log

class RangeDataUpdater(
    private val repository: PedVehicleRepository
) : Function2<Any?, Any?, Any?> {
    override fun invoke(t1: Any?, t2: Any?): Any? {
        val r1 = t1 as Resource<*>
        val r2 = t2 as Resource<*>
        if (ResultPairs.checkedIsSuccess(r1, "t1", r2, "t2", r1)) {
            repository.rangeData = (r1 as Resource.Success<*>).data as PedVehicleRangeData
        }else {
            Log.e("ZaltaRixRepository", "RangeData failed")
        }
        return r2
    }
}
