/*
 * Builds the account settings screen as a list of rows from a string array. It fills the nickname
 * and email rows from the config store and drops the biometrics row when the device reports
 * biometrics unavailable. A cached biometric state is recomputed on resume, on return from system
 * settings and on each row click, and it decides whether a tap offers to open system settings.
 * Turning the row's switch runs a BiometricPrompt. Only a successful authentication stores the new
 * is_finger_on value, while errors and failures hand the previous switch value back to the
 * adapter.
 */
package com.module.usermanager.register.ui

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.jalveza.DispatchClickListener
import com.blankj.utilcode.util.ToastUtils
import com.module.usermanager.R
import com.module.usermanager.databinding.FragmentAccountSettingBinding
import com.module.usermanager.register.adapter.AccountSettingListAdapter
import com.tencent.mars.xlog.Log
import com.obrora.uikit.base.UIBaseViewBindingFragment
import com.obrora.uikit.decoration.GroupDivider
import app.config.ConfigStore
import dialog.AlertDialogBuilder
import account.AccountItemClickListener
import accountsettings.AccountSettingItem

class AccountSettingFragment : UIBaseViewBindingFragment<FragmentAccountSettingBinding>() {
    private lateinit var accountSettingListAdapter: AccountSettingListAdapter
    /**
     * Starts at -1, so the biometrics row stays hidden unless a refresh sets another value; the
     * BIOMETRIC_ERROR_NO_HARDWARE case leaves this value as it was.
     */
    private var biometricState = -1 //-1:不可用; 0：可用；1：在设置中关闭
    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the result is ignored and only the biometric state is re-read
     * once the user comes back.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        refreshBiometricState()
    }

    /**
     * Assigned in initView; a refresh that runs before that assignment throws, because the
     * property is lateinit.
     */
    private lateinit var biometric: BiometricManager

    override fun onResume() {
        super.onResume()
        refreshBiometricState()
    }



    override fun createBinding(inflater: LayoutInflater): FragmentAccountSettingBinding {
        return FragmentAccountSettingBinding.inflate(inflater)
    }

    override fun initView() {
        val binding = binding as FragmentAccountSettingBinding

        binding.appBar.run {
            tvTitle.setText(R.string.account_setting_title)
            ivStart.setOnClickListener {
                activity?.finish()
            }
        }

        // Row order comes from this array, and the when below keys on positions: 0 gets the
        // nickname, 1 the latest email and 3 a SwitchCompat; any other position gets an empty
        // value and no switch.
        val settingsArray = resources.getStringArray(R.array.account_setting_list)
        val settingsList = mutableListOf<AccountSettingItem>()

        // 初始化生物识别管理器
        biometric = BiometricManager.from(requireContext())

        // 检查生物识别状态并构建设置列表
        settingsArray.forEachIndexed { index, item ->
            var switchButton: SwitchCompat? = null
            var value = ""

            when (index) {
                0 -> {
                    // A null user or nickname leaves an empty string here.
                    value = ConfigStore.ConfigHolder.getUserConfig()?.getString("nickname")?.toString() ?: ""
                }

                1 -> {
                    value = ConfigStore.ConfigHolder.getAccountConfig().latestEmail.toString()
                }

                3 -> {
                    context?.let { switchButton = SwitchCompat(it) }
                }
            }

            // 检查生物识别状态
            refreshBiometricState()

            // Only include the biometric setting unless biometrics are unavailable
            if (item != getString(R.string.person_center_biometrics) || biometricState != -1) {
                // The row is skipped only when its text equals the biometrics string and the state
                // is -1; with 0 or 1 it stays, so a device with no enrolled biometrics still shows
                // it.
                settingsList.add(
                    AccountSettingItem({
                        // Refreshing first makes the handler act on the device's current state
                        // rather than the one from list build time; with state 1 it offers system
                        // settings. The lambda returns its last expression, biometricState.
                        refreshBiometricState()
                        if (biometricState == 1) {
                            AlertDialogBuilder(requireContext(), 17).apply {
                                create()
                                setTitle(R.string.dialog_title_notice)
                                setMessage(R.string.account_setting_biometric_msg)
                                setNegativeButton(R.string.dialog_cancel_text) {
                                }
                                setPositiveButton(R.string.dialog_confirm_text) {
                                    settingsLauncher.launch(Intent(Settings.ACTION_SETTINGS))
                                }
                                create()
                                show()
                            }
                        }
                        biometricState
                    }, item, value, switchButton)
                )
            }

        }

        // For a single row, that row gets the fully rounded background. With four rows, for
        // example, the first gets the top shape, the last gets the bottom shape, and the two
        // middle rows keep their existing backgroundRes.
        if (settingsList.isNotEmpty()) {
            if (settingsList.size == 1) {
                settingsList.first().backgroundRes = R.drawable.shape_skin_contrast_item_bg
            }

            if (settingsList.size > 1) {
                settingsList.first().backgroundRes = R.drawable.shape_skin_contrast_item_bg_top
                settingsList.last().backgroundRes = R.drawable.shape_skin_contrast_item_bg_bottom
            }
        }

        accountSettingListAdapter = AccountSettingListAdapter(R.layout.account_setting_list, settingsList)
        // 设置点击事件
        accountSettingListAdapter.setOnItemClickListener(AccountItemClickListener(settingsList, this))

        // 设置开关状态改变监听器
        accountSettingListAdapter.onSwitchChange = { isEnabling, callback ->
            // 使用BiometricPrompt进行身份验证
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_dialog_title))
                .setSubtitle(getString(R.string.biometric_dialog_subtitle))
                .setNegativeButtonText(getString(R.string.dialog_cancel_text))
                .setConfirmationRequired(false)
                .build()

            val biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(requireContext()),
                object : BiometricPrompt.AuthenticationCallback() {
                    // Also reached on cancel and on the negative button; calling callback with
                    // !isEnabling hands back the switch value from before the toggle.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        android.util.Log.d("AccountSettingFragment", "Authentication error: $errString")
                        // 认证错误，回调恢复原开关状态
                        callback?.invoke(!isEnabling)
                    }

                    // Called when a biometric is read but not recognised, while the prompt may
                    // stay open for another try, so the switch can be reverted before the prompt
                    // closes.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        android.util.Log.d("AccountSettingFragment", "Authentication failed")
                        // 认证失败，回调恢复原开关状态
                        callback?.invoke(!isEnabling)
                    }

                    // This is the only path that writes is_finger_on, and the callback gets the
                    // same value, so the switch and the stored flag agree.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        // 通过校验 生物识别
                        val enabling = isEnabling
                        // 验证成功，更新开关状态
                        callback?.invoke(enabling)
                        // 保存生物识别设置
                        ConfigStore.ConfigHolder.getAccountConfig().putBoolean("is_finger_on", enabling)
                        ToastUtils.showShort(R.string.biometric_verification_succeeded)
                    }
                }
            )

            biometricPrompt.authenticate(promptInfo)
        }

        with(binding.accountSettingListView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(GroupDivider(requireContext()))
            adapter = accountSettingListAdapter
        }

        binding.btnSignOut.setOnClickListener(DispatchClickListener(12, this))
    }


    /**
     * Maps canAuthenticate for strong or weak biometrics to a state: SUCCESS gives 0,
     * NONE_ENROLLED gives 1, HW_UNAVAILABLE and any unlisted code give -1, and NO_HARDWARE only
     * logs. Each branch that sets 1 or -1 first clears a stored is_finger_on flag.
     */
    private fun refreshBiometricState() {
        // 检查生物识别状态
        when (biometric.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> biometricState = 0 // 生物识别可用

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> { // 当前设备不可用生物识别能力时
                if (ConfigStore.ConfigHolder.getAccountConfig().isFingerOn()) {
                    // 如果生物识别不可用但之前设置为true，则将其设置为false
                    ConfigStore.ConfigHolder.getAccountConfig().putBoolean("is_finger_on", false)
                    // Refresh runs inside initView's loop before the adapter exists, so this check
                    // avoids touching the lateinit adapter there; after that, the rows are redrawn
                    // so they can reflect the cleared flag.
                    if (::accountSettingListAdapter.isInitialized) {
                        accountSettingListAdapter.notifyDataSetChanged()
                    }
                }
                Log.e("AccountSettingFragment", "生物识别不可用")
                biometricState = -1
            }

            // 生物识别不可用， 系统设置关闭
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                if (ConfigStore.ConfigHolder.getAccountConfig().isFingerOn()) {
                    ConfigStore.ConfigHolder.getAccountConfig().putBoolean("is_finger_on", false)
                    if (::accountSettingListAdapter.isInitialized) {
                        accountSettingListAdapter.notifyDataSetChanged()
                    }
                }
                biometricState = 1
            }

            // Leaves biometricState untouched: from the initial -1 the row stays hidden, but a
            // value set by an earlier refresh would persist.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e("AccountSettingFragment", "生物识别错误，没有硬件")

            }

            else -> { // 当前设备不可用生物识别能力时
                if (ConfigStore.ConfigHolder.getAccountConfig().isFingerOn()) {
                    // 如果生物识别不可用但之前设置为true，则将其设置为false
                    ConfigStore.ConfigHolder.getAccountConfig().putBoolean("is_finger_on", false)
                    if (::accountSettingListAdapter.isInitialized) {
                        accountSettingListAdapter.notifyDataSetChanged()
                    }
                }
                biometricState = -1
            }
        }
    }


}
