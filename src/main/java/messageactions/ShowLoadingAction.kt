/*
 * Subscribe callback that sets the view model's loading flag to true when a subscription starts.
 */
package messageactions

import com.client.message.viewmodel.SysMessageViewModel
import io.reactivex.rxjava3.disposables.Disposable

class ShowLoadingAction(private val model: SysMessageViewModel) : (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        model.loading.value = true
    }
}
