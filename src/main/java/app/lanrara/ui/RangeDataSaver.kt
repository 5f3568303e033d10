/*
 * Stores the first result's data in the repository as range data, or only logs when it has no
 * value. It always returns the second result unchanged, so a failed range load never replaces the
 * other outcome.
 */
package app.lanrara.ui

import com.module.fenvatec.bean.SoundDetectionRangeData
import com.tencent.mars.xlog.Log
import app.request.hasValue
import app.result2.Resource

class ExtractRangeDataFunction(private val repository: SoundDetectionRepository) :
    (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (t1.hasValue()) {
            repository.rangeData = (t1 as Resource.Success<*>).data as SoundDetectionRangeData?
        } else {
            Log.e("LanraRaRepository", "RangeData failed")
        }
        return t2
    }
}
