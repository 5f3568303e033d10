package app.misario

import com.module.fenvatec.bean.MisaRioData
import com.module.fenvatec.bean.MisaRioRangeData
import com.tencent.mars.xlog.Log
import app.result2.Resource

/**
 * Range data is a side result stored on the repository; the data result passes through unchanged.
 */
internal class RangeDataResultHandler(
    private val repository: MisaRioRepository,
) : Function2<Resource<MisaRioRangeData>, Resource<MisaRioData>, Resource<MisaRioData>> {
    override fun invoke(
        rangeResource: Resource<MisaRioRangeData>,
        dataResource: Resource<MisaRioData>,
    ): Resource<MisaRioData> {
        if (rangeResource is Resource.Success) {
            repository.rangeData = rangeResource.data
        } else {
            // A failed range fetch is only logged and leaves the earlier rangeData in place.
            Log.e("MisaRioRepository", "RangeData failed")
        }
        return dataResource
    }
}
