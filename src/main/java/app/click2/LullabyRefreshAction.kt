/*
 * Hides the loading indicator, then has the view model reload the lullaby range and post a toast
 * event holding false. The argument is ignored.
 */
package app.click2

import app.event.ValueHolder
import com.module.basicfunction.lullaby.LullabiesFragment

class LullabyRefreshAction(val fragment: LullabiesFragment): (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        fragment.dismissLoading()
        fragment.viewModel.run {
            loadLullabyRange()
            toastEvent.setValue(ValueHolder(false))
        }
        return Unit
    }
}
