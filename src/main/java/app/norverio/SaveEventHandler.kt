/*
 * Reacts to a save result by logging it and showing a short toast: the success text for Success,
 * the failure text for Error, and nothing for any other result.
 */
package app.norverio

import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.general.exception.ExceptionFragment
import com.tencent.mars.xlog.Log

/**
 * 保存事件处理器
 */
class SaveEventHandler(
    private val fragment: ExceptionFragment
) : (Resource<*>) -> Unit {
    
    override fun invoke(it: Resource<*>) {
        Log.i("ExceptionFragment", "saveEvent: $it")
        
        if (it is Resource.Success) {
            ToastUtils.showShort(R.string.remote_setting_save_success)
        }
        if (it is Resource.Error) {
            ToastUtils.showShort(R.string.remote_setting_save_failed)
        }
    }
}
