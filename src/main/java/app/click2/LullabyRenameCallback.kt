/*
 * Handles the confirmed text of the rename dialog. An empty name is rejected with a toast.
 * Otherwise, when the repository is idle and a lullaby is selected, it turns loading on and fills
 * a channel bean for an "edit" with the lullaby index and the new name. It then sends an update
 * request through the device manager. The response and any error go to RenameResponseHandler and
 * RenameErrorHandler, both built on the view model.
 */
package app.click2

import io.reactivex.rxjava3.internal.functions.Functions
import app.connection.CoreManager
import app.dialogs.TextInputListener
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.functions.Consumer
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesFragment

/**
 * 录音重命名
 */
class LullabyRenameCallback(val fragment: LullabiesFragment) : TextInputListener {

    override fun onConfirm(content: String) {
        if (content.isEmpty()) {
            ToastUtils.showShort(R.string.lullaby_name_not_null)
            return
        }
        val model = fragment.viewModel
        // A busy repository or an empty selection drops the input silently, with no toast and no
        // loading indicator.
        if (!model.repository.isBusy) {
            val lullaby = model.selectedLullaby
            if (lullaby != null) {
                model.loading.setValue(true)
                val repository = model.repository
                val did = model.did
                val index = lullaby.index
                val bean = repository.buildChannelBean(repository.channelInfo)
                bean.operationType = "edit"
                bean.index = index
                bean.name = content
                val request = CoreManager.instance!!.deviceManager
                    .updateLullaby(did, repository.setChannelData!!)
                val onResponse = RenameResponseHandler(model)
                val onError = RenameErrorHandler(model)
                // Completion and subscription callbacks are left empty, so only the next value and
                // the error are handled.
                request.subscribe(LambdaObserver(Consumer { onResponse(it) }, Consumer { onError(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
            }
        }
    }

}
