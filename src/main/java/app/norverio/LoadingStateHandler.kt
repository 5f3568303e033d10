/*
 * Shows the fragment's loading indicator when invoked with true and dismisses it when invoked with
 * false.
 */
package app.norverio

import com.module.fenvatec.general.exception.ExceptionFragment

class LoadingStateHandler(
        val fragment: ExceptionFragment
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
