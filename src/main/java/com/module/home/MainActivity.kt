package com.module.home

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.camera.core.g_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.internal.measurement.w_2
import com.google.android.material.badge.BadgeDrawable
import com.module.base.BaseViewBindingActivity
import com.module.base.app.BaseApplication
import com.module.home.databinding.ActivityMainBinding
import com.tencent.mars.xlog.Log
import sellevia.AppEventBus
import app.config.ConfigStore
import app.config.PreferenceHelper
import app.doorbell.handlers.FragmentIdObserver
import app.home.BadgeWorkObserver
import app.home.CountObserverBinder
import app.home.ExitOnBackPressedCallback
import app.playback.PlayFunctionManager
import app.ui.bridge.ForwardingObserver
import app.ui.click2.MultiClickListener
import app.ui.listener.MultiActionClickListener
import app.util.AppState
import kotlin.jvm.internal.Ref
import router.RouterHolder
import util.DensityUtils
import util.FragmentReplacer
import util.StringResUtils
import dialog.ActionDialogHolder
import navigation.ArouterNavigator

/**
 * 主页面activity
 */
@Route(path = "/app/Main", extras = 401)
internal class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {
    private var messageFragment: Fragment? = null
    private var homeFragment: Fragment? = null
    var lastBackPressedTime: Long = 0
    private val viewModel by viewModels<MainViewModel>()

    companion object {
        @JvmStatic
        fun updateMessageBadge(activity: MainActivity, messageCount: Int) {
            // 获取或创建新的Badge，并确保正确设置了数字
            val newBadgeDrawable = activity.binding.navView.getOrCreateBadge(R.id.navigation_messages)

            if (messageCount > 0) {
                newBadgeDrawable.number = messageCount // 设置未读数量
                newBadgeDrawable.isVisible = true // 确保Badge可见
            } else {
                // 如果数量为0，则清除Badge
                newBadgeDrawable.clearNumber() // 清除数字
                newBadgeDrawable.isVisible = false // 隐藏Badge
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val application = BaseApplication.getInstance()
        if (AppState.isLogin) {
            val pendingCalls = application.doorbellCallMap
            if (pendingCalls.isNotEmpty()) {
                // 只处理第一个待接听的门铃呼叫
                pendingCalls.firstNotNullOf { (did, cloudId) ->
                    val postcard = RouterHolder.build("/doorbell/doorbell")
                        .withString("did", did)
                        .withString("cloudId", cloudId)
                        .withString("doorbellOpType", "call")
                    ArouterNavigator.navigate(this, postcard)
                }
            }
        } else {
            Log.d("MainActivity", "checkAndNavigateDoorbellCall not login")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater, null, false)
    }

    override fun initData() {
        val navView = binding.navView
        navView.itemIconTintList = null
        navView.setOnItemSelectedListener(g_2(11, this))

        val badge: BadgeDrawable = binding.navView.getOrCreateBadge(R.id.navigation_messages)
        badge.maxCharacterCount = 3
        badge.isVisible = false
        badge.backgroundColor = ContextCompat.getColor(this, R.color.red_200)
        badge.badgeTextColor = ContextCompat.getColor(this, R.color.white)
        badge.verticalOffset = DensityUtils.dp2px(4f)

        WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData("get_unread_num")
            .observe(this, FragmentIdObserver(15, BadgeWorkObserver(this)))

        AppEventBus.channel(Int::class.java, "message_unread_num")
            .observe(this, CountObserverBinder(this))

        onBackPressedDispatcher.addCallback(onBackPressed = ExitOnBackPressedCallback(this))

        viewModel.showHomeTab.observe(this, ForwardingObserver(15) { showHomeTab: Boolean ->
            if (showHomeTab) {
                if (homeFragment == null) {
                    val fragment = supportFragmentManager.findFragmentByTag("tag_home")
                    if(fragment != null){
                        homeFragment = fragment
                        FragmentReplacer.show(homeFragment!!)
                    }else{
                        homeFragment = HomeFragment()
                        FragmentReplacer.add(supportFragmentManager, homeFragment!!, R.id.fragment_container, "tag_home")
                    }
                } else {
                    FragmentReplacer.show(homeFragment!!)
                }
                if (messageFragment != null) {
                    FragmentReplacer.hide(messageFragment!!)
                    supportFragmentManager.beginTransaction()
                        .setMaxLifecycle(messageFragment!!, Lifecycle.State.STARTED)
                        .commit()
                }
            } else {
                if (messageFragment == null) {
                    val fragment = supportFragmentManager.findFragmentByTag("tag_message")
                    if(fragment != null){
                        messageFragment = fragment
                        FragmentReplacer.show(messageFragment!!)
                    }else{
                        messageFragment = RouterHolder.build("/Message/message_fragment").navigation() as Fragment
                        FragmentReplacer.add(supportFragmentManager, messageFragment!!, R.id.fragment_container, "tag_message")
                    }
                } else {
                    FragmentReplacer.show(messageFragment!!)
                }
                supportFragmentManager.beginTransaction()
                    .setMaxLifecycle(messageFragment!!, Lifecycle.State.RESUMED)
                    .commit()
                if (homeFragment != null) {
                    FragmentReplacer.hide(homeFragment!!)
                }
            }
        })
        if (Build.VERSION.SDK_INT >= 33) {
            val permissionRequest = w_2(this).b(Manifest.permission.POST_NOTIFICATIONS)
            permissionRequest.explainReasonBeforeRequest = true
            permissionRequest.request(androidx.activity.e_2())
        }
        val powerManager =
            Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(AppUtils.getAppPackageName())) {
            val prefHelper: PreferenceHelper = ConfigStore.accountConfig
            val startTimePrefs: PreferenceHelper = ConfigStore.accountConfig
            val startTime = (PlayFunctionManager.getPreferenceValue(startTimePrefs.appContext, startTimePrefs.accountTable, "battery_optimization_start_time", 0L) as Number).toLong()
            val diffInDays: Long = (startTime - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)
            if (diffInDays <= -7) {
                val neverShowAgain = Ref.BooleanRef()
                if (!prefHelper.getBoolean("battery_optimization_never_display_again", false)
                ) {
                    // 记录当前的弹窗时间
                    PlayFunctionManager.putPreferenceValue(prefHelper.appContext, prefHelper.accountTable, "battery_optimization_start_time", System.currentTimeMillis())

                    val dialogHolder = ActionDialogHolder(this@MainActivity)
                    dialogHolder.create()
                    dialogHolder.setTitle(R.string.battery_whitelist_permission_requests)
                    val message = StringResUtils.getString(
                        R.string.battery_whitelist_permission_requests_tip,
                        AppUtils.getAppName(),
                        AppUtils.getAppName()
                    )
                    dialogHolder.setMessage(message)
                    val cancelListener = MultiClickListener(2, prefHelper, neverShowAgain)
                    dialogHolder.hasNegativeButton = true
                    val dialogContext = dialogHolder.context
                    dialogHolder.binding.tvCancel.text =
                        dialogContext.resources.getString(R.string.dialog_cancel_text)
                    dialogHolder.binding.tvCancel.setTextColor(
                        ContextCompat.getColor(dialogContext, com.obrora.uikit.R.color.dialog_btn_color)
                    )
                    dialogHolder.binding.tvCancel.setOnClickListener(
                        androidx.navigation.ui.b(5, dialogHolder, cancelListener)
                    )
                    dialogHolder.setPositiveButton(
                        R.string.add_device_go_to_setting,
                        MultiActionClickListener(2, prefHelper, neverShowAgain)
                    )
                    dialogHolder.setCheckBox(R.string.ids_never_display) { checked: Boolean ->
                        neverShowAgain.element = checked
                        Log.e("MainActivity", "showBatteryOptimizationDialog Checked is $checked")
                    }
                    dialogHolder.dialog.setCancelable(false)
                    dialogHolder.show()
                }
            }
        }
    }

    override fun initView() {
    }
}
