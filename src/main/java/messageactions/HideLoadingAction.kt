/*
 * Error callback that clears the view model's loading flag, whatever the throwable.
 */
package messageactions

import com.client.message.viewmodel.SysMessageViewModel

class HideLoadingAction(
    private val model: SysMessageViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.loading.value = false
    }
}
