/*
 * Decides, when the view is set up, whether the user can sign in by fingerprint, and otherwise
 * sends them to password login. initView first reads an optional target route from the nav graph's
 * "bundle" argument into loginPath. It then checks biometric availability and clears the stored
 * fingerprint flag and token when biometrics cannot be used. Only when a token, user id, account
 * UUID and the fingerprint flag are all present does it open the prompt. startBiometricAuth runs
 * that prompt on the main executor, and on success routes to loginPath, if one is set, and
 * finishes the activity.
 */
package com.module.usermanager.register.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.camera.camera2.interop.MultiCallbackHandler
import app.jalveza.DispatchClickListener
import com.module.usermanager.R
import com.module.usermanager.databinding.FragmentFingerprintLoginBinding
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseViewBindingFragment
import app.config.ConfigStore
import sellevia.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import app.request.AppUtils
import java.util.concurrent.Executor

class FingerprintLoginFragment : UIBaseViewBindingFragment<FragmentFingerprintLoginBinding>()  {
    /**
     * Route opened after a successful fingerprint login; null or empty means the activity just
     * finishes. It is also forwarded to password login under the "path" key.
     */
    var loginPath:String?=null
    /**
     * Main-thread executor set in initView; startBiometricAuth must not run before it is set, or
     * the lateinit access throws.
     */
    private lateinit var executor: Executor
    private val logTag = "FingerprintLoginFragment"

    companion object{
        const val REQUEST_CODE = 0
    }

    override fun createBinding(inflater: LayoutInflater): FragmentFingerprintLoginBinding {
        return FragmentFingerprintLoginBinding.inflate(inflater)
    }

    override fun initView() {
        val graph = NavHostFragment.findNavController(this).graph
        // The default value of the graph's "bundle" argument must be a Bundle or the cast below
        // throws; when the argument is absent, loginPath stays null.
        val index = graph.arguments["bundle"]
        if (index != null) {
            val pathBundle: Bundle = index.defaultValue as Bundle
            loginPath = pathBundle.getString("path")
        }
        executor = ContextCompat.getMainExecutor(requireContext())
        val biometricManager = BiometricManager.from(requireContext())
        // BIOMETRIC_WEAK accepts class 2 or stronger sensors; any other result, such as no
        // hardware or nothing enrolled, takes the else branch.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.i(logTag, "Biometric Authenticate is available")
            }
            else -> {
                // Without usable biometrics the saved fingerprint login is turned off
                if(ConfigStore.ConfigHolder.getAccountConfig().isFingerOn()) {
                    // Turning the flag off, blanking the encrypted token and posting an empty
                    // token change stop the stored login from being offered; with the flag now
                    // false, the check below falls back to password login.
                    ConfigStore.ConfigHolder.getAccountConfig().putBoolean("is_finger_on", false)
                    ConfigStore.ConfigHolder.getAccountConfig().putEncryptedValue("token", "")
                    EventBus.get("LoginEvents", "LoginTokenChanged", String::class.java).post("")
                }
                Log.e(logTag,"Biometric Authenticate is unavailable")
            }
        }

        val currentAccount = ConfigStore.ConfigHolder.getAccountConfig().latestEmail;
        binding.fingerprintLoginEmail.text = currentAccount
        val token = ConfigStore.ConfigHolder.getAccountConfig().token;
        val userUnique = ConfigStore.ConfigHolder.getAccountConfig().latestUserId;
        val accountUuid = AppUtils.getAccountUuid(currentAccount, ConfigStore.ConfigHolder.getAccountConfig().lastRegionCode)
        // If the token, user id or account UUID is null or empty, or the flag is off, the fragment
        // goes straight to password login and carries loginPath along.
        if (!token.isNullOrEmpty() && !userUnique.isNullOrEmpty() && !accountUuid.isNullOrEmpty()
            && ConfigStore.ConfigHolder.getAccountConfig().isFingerOn()) {
            startBiometricAuth()
        } else {
            val bundle = Bundle().apply {
                putString("path", loginPath)
            }
            navigateWithAnim(R.id.action_navigation_login_to_password_login, bundle)
            Log.d(logTag, "Can't login by authToken")
        }

        binding.fingerprintPasswordLogin.setOnClickListener {
            var bundle = Bundle().apply {
                putString("path",loginPath)
            }
            navigateWithAnim(R.id.action_navigation_login_to_password_login, bundle)
        }
        binding.fingerprintLoginSignUp.setOnClickListener(DispatchClickListener(13, this))
        binding.btnFingerprintLogin.setOnClickListener {
            startBiometricAuth()
        }

    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment reaches STARTED. Only a finished sign-up (result code 101) leads on to password
     * login.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        MultiCallbackHandler(7, this).onActivityResult(result)
    }

    fun startBiometricAuth() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.register_biometric_title))
            .setSubtitle(getString(R.string.register_biometric_subtitle))
            .setNegativeButtonText(getString(R.string.dialog_cancel_text))
            .setConfirmationRequired(false)
            .build()

        // 创建生物识别验证回调
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Sets a shared flag on app.util.AppUtils, which is a different class from the
                // imported app.request.AppUtils.
                app.util.AppUtils.isCancelled = true
                if(!TextUtils.isEmpty(loginPath)){
                    Log.i(logTag, "goto path: "+ loginPath)
                    // Extras from the hosting activity's launch intent are passed on to the target
                    // route; the activity finishes whether or not a route was given.
                    ARouter.getInstance().build(loginPath!!).with(activity?.intent?.extras).navigation()
                }
                activity?.finish()
            }

            // Errors, including a cancel through the negative button, are only logged; the user
            // stays on this screen and can retry with the button.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(logTag,"Authentication error: $errString")
            }

            // Called for a fingerprint that was read but rejected; the prompt stays open for
            // another try.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(logTag,"Authentication failed")
            }
        }

        // A new prompt is built on each call and bound to this fragment; its callbacks run on the
        // main executor, so they can touch the activity.
        val biometricPrompt = BiometricPrompt(this@FingerprintLoginFragment, executor, callback)
        biometricPrompt.authenticate(promptInfo)
    }
}
