/*
 * Observer that reports a nickname save to the fragment: success stores the nickname and shows a
 * toast, an error hides loading, logs and shows a failure toast, and completion hides loading.
 */
package account

import app.config.ConfigStore
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import com.blankj.utilcode.util.ToastUtils
import com.module.usermanager.R
import com.module.usermanager.register.ui.NicknameFragment
import com.tencent.mars.xlog.Log

internal class NicknameSaveCallback(val nickname: String,val fragment: NicknameFragment) :
    Observer<String> {
    override fun onComplete() {
        fragment.dismissLoading()
    }

    override fun onNext(t: String) {
        //保存成功
        ConfigStore.ConfigHolder.getUserConfig()?.putValue("nickname", nickname)
        ToastUtils.showLong(fragment.resources.getText(R.string.person_center_save_nickname_success))
    }

    override fun onError(e: Throwable) {
        fragment.dismissLoading()
        Log.d(
            "NicknameFragment",
            "saveNickname result = $e"
        )
        ToastUtils.showLong(fragment.resources.getText(R.string.person_center_save_nickname_failure))
    }

    override fun onSubscribe(d: Disposable) {

    }
}
