/*
 * Combines two request results: a successful first one is stored as repository.rangeData, a failed
 * one is only logged, and the second is always returned unchanged.
 */
package app.elbero.observers

import app.result2.Resource
import com.module.fenvatec.bean.LineCrossingRangeData
import com.tencent.mars.xlog.Log

/**
 * 范围数据回调
 */
class RangeDataCallback(
    private val repository: LineCrossingRepository,
) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(
        result1: Resource<*>,
        result2: Resource<*>
    ): Resource<*> {
        if (result1 is Resource.Success<*>) {
            repository.rangeData = result1.data as LineCrossingRangeData?
        } else {
            Log.e("ElbeRoRepository", "RangeData failed")
        }
        return result2
    }
}
