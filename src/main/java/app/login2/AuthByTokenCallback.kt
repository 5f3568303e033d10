/*
 * Receives the reply to the token re-authentication request that LoginBackgroundAuth starts.
 * Completion is treated as success and marks the session loaded, while an error is only logged
 * with its code.
 */
package app.login2

import sellevia.EventBus
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import app.common.AppUtils.Companion.initUserDirectories
import app.util.AppUtils
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log

private const val TAG = "UM::LoginManager"

internal class AuthByTokenCallback(private val userId: String) : Observer<Void> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(data: Void) {
    }

    override fun onError(e: Throwable) {
        val errorMsg: String = (e as RequestFailedException).code
        Log.e(TAG, errorMsg)
    }

    /**
     * Sets isLoading only after the user directories exist. LoginBackgroundAuth skips its request
     * while isLoading is true, so repeat attempts stop from here on.
     */
    override fun onComplete() {
        initUserDirectories(userId)
        AppUtils.isLoading = true
        EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java).post("login background")
    }
}
