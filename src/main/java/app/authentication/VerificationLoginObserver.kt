package app.authentication

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import account.DismissDialogAction
import com.google.gson.reflect.TypeToken
import com.module.core.bean.VerificationCodeResponseBody
import com.module.data.error.RequestFailedException
import com.module.usermanager.register.data.LoginParam
import com.module.usermanager.register.model.PasswordLoginViewModel
import com.tencent.mars.xlog.Log
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.config.UserConfiguration
import sellevia.EventBus
import app.json.JsonUtils
import navigation.ArouterNavigator
import io.reactivex.rxjava3.core.Observer
import session.currentUserId
import session.isLoading
import app.common.AppUtils.Companion.initUserDirectories
import app.request.AppUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer for handling verification login logic.
 *
 * @param model PasswordLoginViewModel instance that stores login state and params
 * @param context The context used for navigation and configuration setup
 * @param regionCode Region code, used in the configuration file name and stored with the account
 * @param resultCallback Callback notified whether the login succeeded
 */
class VerificationLoginObserver(
    private val model: PasswordLoginViewModel,
    private val context: Context,
    private val regionCode: String,
    resultCallback: DismissDialogAction
) : Observer<String> {

    private val resultCallback: (Boolean) -> Unit = resultCallback

    override fun onComplete() {
        model.loading.value = false
        isLoading = true
        EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java)
            .post("verification code")

        // Navigation happens only when an auth path is set. NEW_TASK lets a non-Activity context
        // start it, and CLEAR_TOP removes activities above the target.
        model.authPath?.let {
            ArouterNavigator.navigate(
                context,
                it,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                true
            )
        }

        // Notify the caller that the login succeeded
        resultCallback(true)
    }

    override fun onNext(response: String) {
        val responseBody = JsonUtils.fromJson(
            response,
            object : TypeToken<VerificationCodeResponseBody>() {}.type
        ) as VerificationCodeResponseBody

        // Save user login information
        model.mLoginParam.lastUserId = responseBody.uid

        // The event fires only when the new token differs from the stored one, so this check must
        // run before the assignment below overwrites it.
        if (model.mLoginParam.loginToken != responseBody.authToken) {
            EventBus.get("LoginEvents", "LoginTokenChanged", String::class.java)
                .post(responseBody.authToken)
        }
        model.mLoginParam.loginToken = responseBody.authToken

        // Copies every saved account name into model.accounts. Null or empty names are skipped, so
        // the `!!` cannot fail.
        if (model.mLoginParam.accounts.isNotEmpty()) {
            model.mLoginParam.accounts
                .filter { !it.account.isNullOrEmpty() }
                .forEach { model.accounts.add(it.account!!) }
        }

        val regionCode = regionCode

        // Iterate over a copy because entries are added inside the loop
        for (account in model.accounts.toList().ifEmpty { listOf(model.email) }) {
            // The email match ignores case, but the region match is case-sensitive. If this email
            // already exists for this region, the loop stops without adding anything.
            val existingAccount = model.mLoginParam.accounts.find {
                it.account.equals(model.email, true) && it.regionCode.equals(regionCode, false)
            }

            if (existingAccount != null) {
                break
            }
            model.accounts.add(model.email)
            model.mLoginParam.accounts.add(
                LoginParam.Account(
                    model.email,
                    "",
                    responseBody.uid,
                    regionCode
                )
            )
        }
        // Saved only after the uid, token and account list are all updated, so the stored param
        // holds all three.
        model.saveLoginParam(model.mLoginParam)

        AppUtils.saveAccountUuid(context, responseBody.terminalUuid)

        val context = context

        // For example, region "us" and uid "123" give "us_123", so the config file is
        // "us_123_config".
        val fileName = "${regionCode}_${responseBody.uid}"

        // Initialize the configuration store for this account
        if (fileName == "global") {
            if (ConfigStore.accountConfig == null) {
                // The second null check inside the lock stops two threads from both creating the
                // account config.
                synchronized(ConfigStore::class.java) {
                    if (ConfigStore.accountConfig == null) {
                        ConfigStore.accountConfig = AccountConfiguration(
                            context,
                            if (TextUtils.isEmpty(fileName)) "config" else "${fileName}_config"
                        )
                    }
                }
            }
        } else {
            // The user config is replaced on every login, with no null check.
            ConfigStore.userConfig = UserConfiguration(
                context,
                if (TextUtils.isEmpty(fileName)) "config" else "${fileName}_config"
            )
        }

        // Notify that the user database should be initialized
        EventBus.get(String::class.java, "init_db").post("${responseBody.uid}_$regionCode")
        // Save user ID
        currentUserId = responseBody.uid
        // Initialize user directories
        initUserDirectories(responseBody.uid)
    }

    override fun onError(ex: Throwable) {
        // A Throwable other than RequestFailedException shows the generic request-failed text.
        val code = (ex as? RequestFailedException)?.code ?: "error"
        Log.d(model.tag, "error code = $code")
        AppUtils.showErrorToast(code)
        model.loading.value = false
        resultCallback(false)
    }

    /**
     * Loading starts at subscription. Both onError and onComplete set it back to false.
     */
    override fun onSubscribe(disposable: Disposable) {
        model.loading.value = true
    }
}
