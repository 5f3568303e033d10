package app.nightvision

import app.request.hasValue
import app.result2.Resource
import com.module.fenvatec.bean.NightVisionData
import com.module.fenvatec.bean.NightVisionRangeData

// Keeps the range data from the first result and passes the second one on
class MergeRangeDataFunction(private val repository: NightVisionRepository) : Function2<Resource<*>, Resource<*>, Resource<*>> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        // A failed range result leaves the previous rangeData in place.
        if (t1.hasValue()) {
            repository.rangeData = (t1 as Resource.Success<*>).data as NightVisionRangeData
        }
        // t2 is returned unchanged whatever t1 holds, so a range failure never fails the data
        // query.
        return t2
    }
}
