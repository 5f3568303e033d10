/*
 * Maps a Boolean flag to the fragment's loading indicator: true calls showLoading(false) and false
 * calls dismissLoading.
 */
package app.click2

import com.module.basicfunction.lullaby.LullabiesFragment

class LoadingVisibilityObserver(val fragment: LullabiesFragment) : (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        if (it as Boolean) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
        return Unit
    }
}
