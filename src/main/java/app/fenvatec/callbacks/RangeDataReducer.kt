/*
 * Combines two resources. When the check on both passes, the first one's data is stored as
 * repository.rangeData, and the second is returned unchanged in every case.
 */
package app.fenvatec.callbacks

import androidx.core.app.ResultPairs
import com.module.fenvatec.bean.DeterrenceRangeData
import app.result2.Resource

class RangeDataReducer(
    val repository: DeterrenceRepository
) : Function2<Resource<*>, Resource<*>, Resource<*>> {

    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (ResultPairs.checkedIsSuccess(t1, "t1", t2, "t2", t1)) {
            repository.rangeData = (t1 as Resource.Success<*>).data as DeterrenceRangeData
        }
        return t2
    }
}
