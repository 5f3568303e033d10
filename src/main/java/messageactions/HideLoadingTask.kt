/*
 * Completion action that sets the view model's loading flag back to false.
 */
package messageactions

import com.client.message.viewmodel.SysMessageViewModel
import io.reactivex.rxjava3.functions.Action

class HideLoadingTask(private val model: SysMessageViewModel) : Action {
    override fun run() {
        model.loading.value = false
    }
}
