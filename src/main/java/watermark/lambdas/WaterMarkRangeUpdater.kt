/*
 * Joins the range and watermark results. When the helper check on both passes, the range data is
 * stored in repository.rangeData, which WaterMarkDataHandler later reads to choose the options it
 * shows. The watermark Resource is always returned unchanged.
 */
package watermark.lambdas

import com.module.fenvatec.bean.WaterMarkData
import com.module.fenvatec.bean.WaterMarkRangeData
import app.result2.Resource

class WaterMarkRangeUpdater(
    private val repository: WaterMarkRepository
) : (Resource<WaterMarkRangeData>, Resource<WaterMarkData>) -> Resource<WaterMarkData> {
    override fun invoke(
        t1: Resource<WaterMarkRangeData>,
        t2: Resource<WaterMarkData>
    ): Resource<WaterMarkData> {
        if (androidx.core.app.ResultPairs.checkedIsSuccess(t1, "t1", t2, "t2", t1)) {
            repository.rangeData = (t1 as Resource.Success).data
        }
        return t2
    }
}
