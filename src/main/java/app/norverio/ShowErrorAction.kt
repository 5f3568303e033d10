/*
 * Reveals the fragment's loading-failed layout whenever it is called with an error message.
 */
package app.norverio

import android.view.View
import com.module.fenvatec.general.exception.ExceptionFragment

/**
 * 显示错误布局的操作
 */
class ShowErrorAction(
    private val fragment: ExceptionFragment
) : (String) -> Unit {
    
    override fun invoke(errorMessage: String) {
        fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
    }
}
