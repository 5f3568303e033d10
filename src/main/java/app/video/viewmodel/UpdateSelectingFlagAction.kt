/*
 * Writes the selecting flag to selectingLive with setValue, which LiveData allows only on the main
 * thread.
 */
package app.video.viewmodel

import com.module.basicfunction.viewmodel.BaseVideoLineViewModel

class UpdateSelectingFlagAction(private val viewModel: BaseVideoLineViewModel) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.selectingLive.value = it
    }
}
