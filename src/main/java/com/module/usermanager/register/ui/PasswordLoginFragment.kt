/*
 * Runs the password sign-in screen: it loads saved accounts and the last region from ConfigStore,
 * turning an old plain-name account list into Account objects first, and publishes them through
 * the shared PasswordLoginViewModel. Observers on that view model prefill the email and country
 * fields, show loading, lock and limit dialogs, and a verification-code countdown dialog, and on
 * success route to redirectPath and close the activity. The fragment is also its own TextWatcher,
 * so all three inputs decide whether the login button is enabled. An email returned by the
 * forgot-password screen is held in mEmail and written into the email field on the next onResume.
 */
package com.module.usermanager.register.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import dialog.AlertDialogBuilder
import androidx.camera.camera2.interop.MultiCallbackDispatcher
import app.bellazo.ClickHandler
import app.fenvatec.listeners2.DispatchingClickListener
import app.jalveza.DispatchClickListener
import app.config.ConfigStore
import app.dialogs.MessageDialog
import app.json.JsonUtils
import com.blankj.utilcode.util.ColorUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.module.usermanager.R
import app.wdr.ViewClickDispatcher
import com.module.usermanager.databinding.FragmentPasswordLoginBinding
import com.module.usermanager.register.activity.ForgetPasswordActivity
import com.module.usermanager.register.activity.RegisterActivity
import com.module.usermanager.register.data.LoginParam
import com.module.usermanager.register.model.PasswordLoginViewModel
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseViewBindingFragment
import account.LaunchRegionPickerAction
import account.OnRegionSelectedAction
import account.PasswordFocusListener
import account.PasswordKeyListener
import account.UpdateAccountListAction
import account.VerificationLoginCallback
import java.lang.reflect.Type

class PasswordLoginFragment : UIBaseViewBindingFragment<FragmentPasswordLoginBinding>(), TextWatcher {
    private val TAG = "PasswordLoginFragment"

    val viewModel: PasswordLoginViewModel by activityViewModels()
    private var progressDialog: MessageDialog? = null

    private var loginParam: LoginParam? = null
    val accountNames = mutableListOf<String>()

    /**登录成功后跳转的路由路径*/
    var redirectPath: String? = null

    var lastKeyTime: Long = 0
    var lastClickTime: Long = 0
    var clickCount: Int = 0

    /**
     * Used by both lockout dialogs to open ForgetPasswordActivity; an OK result with an "email"
     * extra is kept in mEmail so that onResume copies it into the email field.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("email")?.also { result ->
                mEmail = result
            }
        }
    }
    /**
     * Read by onResume: null skips the field update, while any string, even an empty one,
     * overwrites the email field.
     */
    private var mEmail: String? = ""

    /** Opens the region picker and sign-up; MultiCallbackDispatcher(12) takes their results (codes 100 and 101). */
    val chooseRegionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MultiCallbackDispatcher(12, this).onActivityResult(it)
    }

    override fun onResume() {
        super.onResume()
        mEmail?.also { email ->
            (binding as FragmentPasswordLoginBinding).ilLoginEmail.setText(email)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The text is saved under "mEmail" and onViewCreated reads it back after recreation, so
        // onResume restores what the user had typed.
        mEmail=null
        outState.putString("mEmail",(binding as FragmentPasswordLoginBinding).ilLoginEmail.inputText)
        super.onSaveInstanceState(outState)
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPasswordLoginBinding = FragmentPasswordLoginBinding.inflate(inflater)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val binding = binding as FragmentPasswordLoginBinding
        // The button needs all three fields filled; for example, an email and password with an
        // empty country leaves it disabled.
        val enable = binding.ilLoginEmail.inputText.isNotEmpty()
            && binding.ilLoginPassword.inputText.isNotEmpty()
            && binding.ilLoginCountry.inputText.isNotEmpty()
        binding.btnLogin.isEnabled = enable
    }

    override fun afterTextChanged(s: Editable?) {
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start there is no bundle, so mEmail becomes null and onResume leaves the
        // email field alone.
        mEmail=savedInstanceState?.getString("mEmail")
    }
    override fun initView() {
        // Read only when login succeeds; an empty or missing path means the activity just
        // finishes.
        redirectPath = arguments?.getString("path")
        // 仅在首次收到登录参数时回填邮箱
        var isFirstLoad = true

        // The root view has to be focusable and focused, or PasswordKeyListener gets no key
        // events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(PasswordKeyListener(this))

        val accounts =
            ConfigStore.ConfigHolder.getAccountConfig()
        var accountList: ArrayList<LoginParam.Account> = ArrayList()
        if (accounts.accountList.isNotEmpty()) {
            // 旧格式只保存了账号字符串，转换为 Account 列表后重新保存
            if (!accounts.accountList.contains("{")) {
                val type: Type = object : TypeToken<MutableList<String>>() {}.type
                val list = JsonUtils.fromJson(accounts.accountList, type) as MutableList<String>
                if (list.isNotEmpty()) {
                    list.mapTo(ArrayList()) { LoginParam.Account(it, "", "", "") }
                        .takeIf { it.isNotEmpty() }?.also {
                            accounts.accountList = JsonUtils.toJson(it)
                            it.clear()
                        }
                }
            }
            val type: Type = object : TypeToken<ArrayList<LoginParam.Account>>() {}.type
            accountList = JsonUtils.fromJson(accounts.accountList, type) as ArrayList<LoginParam.Account>

            // Only entries with a non-empty account name reach viewModel.accounts.
            accountList.filter { !it.account.isNullOrEmpty() }
                .forEach { viewModel.accounts.add(it.account!!) }
        }
        viewModel.mLoginParam = LoginParam(
            accountList, accounts.latestEmail,accounts.getString("last_region")
            , accounts.latestUserId, accounts.lastRegionCode, accounts.token
        )
        // The value is set before the observer is attached, so the observer receives this param
        // once the view lifecycle is started.
        viewModel.loginParamLiveData.value = viewModel.mLoginParam
        viewModel.loginParamLiveData.observe(viewLifecycleOwner) { param ->
            loginParam = param

            // An empty account list leaves accountNames and the dropdown as they were, so old
            // suggestions stay visible.
            if (param.accounts.isNotEmpty()) {
                accountNames.clear()
                accountNames.addAll(param.accounts.filter { !it.account.isNullOrEmpty() }
                    .map { it.account!! })
                (binding as FragmentPasswordLoginBinding).ilLoginEmail.setList(accountNames)
            }

            // Only the first emission fills in the email, so later updates don't replace what the
            // user typed; the country is rewritten on every emission.
            if (isFirstLoad) {
                (binding as FragmentPasswordLoginBinding).ilLoginEmail.setText(param.lastUserEmail)
                isFirstLoad = false
            }

            (binding as FragmentPasswordLoginBinding).ilLoginCountry.setText(param.lastRegion)
        }

        (binding as FragmentPasswordLoginBinding).ilLoginEmail.setRemoveListener { data ->
            viewModel.loginParamLiveData.value!!.accounts.removeAt(data as Int)
            viewModel.saveLoginParam(loginParam!!)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // showLoading and dismissLoading come from the base fragment; false is passed on
                // every loading = true emission.
                showLoading(false)
            } else {
                dismissLoading()
            }
        }
        // Each true emission builds and shows a new dialog; the reset button opens the
        // forgot-password screen through activityLauncher so that its email result comes back.
        viewModel.pwdLimitReached.observe(viewLifecycleOwner) {
            if (it) {
                val dialog = AlertDialogBuilder(requireContext(), Gravity.CENTER)
                dialog.create()
                dialog.setTitle(R.string.login_dialog_pwd_error_title)
                dialog.setMessage(R.string.login_dialog_pwd_error_msg)
                dialog.setPositiveButton(R.string.remote_setting_try_again) {
                    true
                }
                dialog.setNegativeButton(R.string.login_btn_reset) { _ ->
                    activityLauncher.launch(Intent(activity, ForgetPasswordActivity::class.java))
                }
                dialog.create()
                dialog.show()
            }
        }
        // Choosing the verification-code button calls sendVerificationCode, whose result arrives
        // through the codeSent observer below.
        viewModel.pwdLocked.observe(viewLifecycleOwner) {
            if (it) {
                val dialog = AlertDialogBuilder(requireContext(), Gravity.CENTER)
                dialog.create()
                dialog.setTitle(R.string.dialog_title_notice)
                dialog.setMessage(R.string.login_dialog_pwd_lock_msg)
                dialog.setPositiveButton(R.string.uikit_get_verification_code) { _ ->
                    viewModel.sendVerificationCode()
                }
                dialog.setNegativeButton(R.string.login_btn_reset) { _ ->
                        activityLauncher.launch(Intent(activity, ForgetPasswordActivity::class.java))
                }
                dialog.create()
                dialog.show()
            }
        }

        viewModel.loginSucceeded.observe(viewLifecycleOwner) { success ->
            if (success) {
                // The activity's own intent extras are passed on to the routed destination; the
                // activity is finished whether or not a path was given.
                redirectPath?.takeIf { !TextUtils.isEmpty(it) }?.also {
                    Log.i(TAG, "goto path: $redirectPath")
                    ARouter.getInstance()
                        .build(redirectPath)
                        .with(activity?.intent?.extras)
                        .navigation()
                }

                activity?.finish()
            }
        }
        // The countdown dialog is built once and reused, and every later emission restarts its
        // progress with the current retryAfterSecs.
        viewModel.codeSent.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                val secs= viewModel.retryAfterSecs
                if (progressDialog == null) {

                    progressDialog = MessageDialog(requireContext()).apply {
                        setupViews()
                        setMessage(R.string.authentication_dialog_verification_msg)
                        startProgress(secs)
                        setPositiveButton(R.string.login_btn_login, VerificationLoginCallback(this@PasswordLoginFragment))
                        setNegativeButton(R.string.uikit_get_verification_code_resend) {
                            viewModel.sendVerificationCode()
                        }
                        // The dialog can't be cancelled, so the user has to pick log in or resend.
                        dialog.setCancelable(false)
                    }
                }
                progressDialog!!.startProgress(secs)
                progressDialog!!.show()
            }
        }



        // The password widget holds one of two EditText ids, chosen by its _isShowPasswordEditText
        // flag; the text watcher is attached to the one in use.
        val passwordEdit: EditText = if ((binding as FragmentPasswordLoginBinding).ilLoginPassword._isShowPasswordEditText) {
                (binding as FragmentPasswordLoginBinding).ilLoginPassword.findViewById(R.id.et_password_input)
            } else {
                (binding as FragmentPasswordLoginBinding).ilLoginPassword.findViewById(R.id.et_input)
            }
        (binding as FragmentPasswordLoginBinding).ilLoginEmail.findViewById<EditText>(R.id.et_input).addTextChangedListener(this)

        // 国家区号
        val countryInputEdit = (binding as FragmentPasswordLoginBinding).ilLoginCountry.findViewById<EditText>(R.id.et_input)!!
        // The country field is not typed into, so this watcher fires on text set by code, such as
        // the region restored in the observer.
        countryInputEdit.addTextChangedListener(this)

        passwordEdit.addTextChangedListener(this)

        with(binding as FragmentPasswordLoginBinding) {
            // 点击忘记密码
            tvLoginForgot.setOnClickListener(DispatchClickListener(14, this@PasswordLoginFragment))

            // 点击 Logo
            ivLoginLogo.setOnClickListener(DispatchingClickListener(23, this@PasswordLoginFragment))

            // 点击注册
            tvLoginSignUp.setOnClickListener {
                // RegisterActivity is started through chooseRegionLauncher, so its result goes
                // through the same dispatcher as the region picker.
                chooseRegionLauncher.launch(Intent(requireContext(), RegisterActivity::class.java))
            }

            // 国家区号输入框不接受键盘输入，只响应点击和焦点
            val input = ilLoginCountry.editTextView
            // The null key listener and TYPE_NULL stop keyboard input, so the region can be
            // changed only through the click and focus handlers below.
            input.setOnKeyListener(null)
            input.inputType = InputType.TYPE_NULL

            input.setOnClickListener(ClickHandler(19, this@PasswordLoginFragment))
            input.onFocusChangeListener = PasswordFocusListener(this@PasswordLoginFragment)

            ilLoginEmail.setIconClickListener(UpdateAccountListAction(this@PasswordLoginFragment))
            ilLoginCountry.setIconClickListener(LaunchRegionPickerAction(this@PasswordLoginFragment))

            btnLogin.setOnClickListener(ViewClickDispatcher(8, this@PasswordLoginFragment))

            ilLoginEmail.setClickCallback(OnRegionSelectedAction(this@PasswordLoginFragment))

            val spannableString = SpannableString(getString(R.string.login_sign_up)).apply {
                // Both spans cover the whole sign-up string, so it is underlined and drawn in
                // theme_color.
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val color = ColorUtils.getColor(R.color.theme_color)
                setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val noAccountText = getString(R.string.login_no_account)
            // The label becomes the no-account text, a space and then the styled sign-up link.
            tvLoginSignUp.append(noAccountText)
            tvLoginSignUp.append(" ")
            tvLoginSignUp.append(spannableString)
        }
    }

    companion object {
        /** No account row is selected in the account list. */
        const val NO_POSITION = -1
    }
}
