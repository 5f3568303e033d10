package app.click2

import app.util.a_2
import app.connection.CoreManager
import app.dialogs.TextInputListener
import ch.j_2
import com.blankj.utilcode.util.ToastUtils
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesFragment
import yg.d_2

/**
 * 录音重命名
 */
class LullabyRenameCallback(val fragment: LullabiesFragment) : TextInputListener {

    override fun onConfirm(content: String) {
        // Empty names are rejected with a toast before any request.
        if (content.isEmpty()) {
            ToastUtils.c(R.string.lullaby_name_not_null)
            return
        }
        val model = fragment.viewModel
        // Busy repository or no selection drops the rename without feedback.
        if (!model.repository.isBusy) {
            val lullaby = model.selectedLullaby
            if (lullaby != null) {
                model.loading.setValue(true)
                val repository = model.repository
                val did = model.did
                val index = lullaby.index
                val bean = repository.buildChannelBean(repository.channelInfo)
                // Edit of the selected index, renamed to the entered text.
                bean.operationType = "edit"
                bean.index = index
                bean.name = content
                // Throws if CoreManager.instance or setChannelData is null.
                val request = CoreManager.instance!!.deviceService
                    .setLullabyChannel(did, repository.setChannelData!!)
                val onResponse = RenameResponseHandler(model)
                val onError = RenameErrorHandler(model)
                request.c(j_2(d_2 { onResponse(it) }, d_2 { onError(it) }, a_2.c, a_2.d))
            }
        }
    }

}
