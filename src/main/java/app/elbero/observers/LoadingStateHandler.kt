/*
 * Maps a loading flag to the fragment's indicator: true calls showLoading(false), and false
 * dismisses it.
 */
package app.elbero.observers

import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment

class LoadingStateHandler(private val fragment: LineCrossingFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
