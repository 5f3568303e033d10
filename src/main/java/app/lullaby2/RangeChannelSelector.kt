/*
 * Combines two results. When the range result succeeded, it stores the range item for the
 * repository's channel. In every case it returns the second result unchanged.
 */
package app.lullaby2

import com.module.core.bean.param.LullabyRangeChannelItem
import com.module.core.bean.param.LullabyRangeData
import app.result2.Resource

class RangeChannelSelector(
    val repository: LullabyRepository
) : (Any, Any) -> Any {

    override fun invoke(p1: Any, p2: Any): Any {
        val r1 = p1 as Resource<LullabyRangeData>
        val r2 = p2 as Resource<*>
        if (r1 is Resource.Success) {
            val rangeBean = r1.data
            val channelData: Map<String, LullabyRangeChannelItem?> = rangeBean!!.channelInfo.items
            repository.rangeItem = channelData[repository.channelKey]
        }
        return r2
    }
}
