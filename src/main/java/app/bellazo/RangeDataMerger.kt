/*
 * Combines two results. A successful first result stores its payload as the repository's range
 * data, and the second result passes through unchanged.
 */
package app.bellazo

import app.result2.Resource
import com.module.fenvatec.bean.AutomaticMaintenanceRangeData

class RangeDataMerger(private val repository: AutomaticMaintenanceRepository)
    : (Any, Any) -> Any {

    override fun invoke(t1: Any, t2: Any): Any {
        t1 as Resource<*>
        t2 as Resource<*>
        if (t1 is Resource.Success<*>) {
            repository.rangeData = t1.data as AutomaticMaintenanceRangeData?
        }
        return t2
    }
}
