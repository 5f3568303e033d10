package app.fenvatec.delete

import com.module.remotesetting.fragment.RemoteSettingFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Shows the loading dialog while the delete request of the settings screen runs. */
class DeleteSubscribeHandler(private val fragment: RemoteSettingFragment) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        fragment.showLoading()
    }
}
