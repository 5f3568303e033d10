/*
 * Combines two results by storing the first one's range data in the repository when it succeeded,
 * then passing the second result on unchanged.
 */
package app.norverio

import app.result2.Resource
import com.module.fenvatec.bean.ExceptionRangeData

/**
 * 范围数据合并器
 */
class RangeDataReducer(
    private val viewModel: ExceptionRepository
) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(t1: Resource<*>, t2: Resource<*>): Resource<*> {
        if (t1 is Resource.Success) {
            val data = t1.data as ExceptionRangeData?
            viewModel.exceptionRangeData = data
        }
        return t2
    }
}
