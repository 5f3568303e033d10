/*
 * Shows a short query-failed toast from a string resource, ignoring its argument.
 */
package app.click2

import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R

/**
 * 查询失败
 */
object QueryFailedToaster: (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        ToastUtils.showShort(R.string.lullaby_query_failed)
        return Unit
    }
    
}
