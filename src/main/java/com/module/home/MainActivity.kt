package com.module.home

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.badge.BadgeDrawable
import com.module.base.BaseViewBindingActivity
import com.module.base.app.BaseApplication
import com.module.home.databinding.ActivityMainBinding
import com.tencent.mars.xlog.Log
import sellevia.EventBus
import app.config.ConfigStore
import app.config.AccountConfiguration
import app.doorbell.handlers.FragmentIdObserver
import app.home.BadgeWorkObserver
import app.home.CountObserverBinder
import app.home.ExitOnBackPressedCallback
import prefs.PreferenceHelper
import app.ui.bridge.ForwardingObserver
import app.ui.click2.MultiClickListener
import app.ui.listener.MultiActionClickListener
import kotlin.jvm.internal.Ref
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.permissionx.guolindev.PermissionX
import util.ResourceUtils
import dialog.ActionDialogHolder
import navigation.ArouterNavigator

/**
 * 主页面activity
 */
@Route(path = "/app/Main", extras = 401)
class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {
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
        val application = BaseApplication.sInstance
        if (app.util.AppUtils.isLoading) {
            // the doorbell calls waiting (did to cloud id), which FunctionApplicationHelper keeps
            val pendingCalls = application.cache
            if (pendingCalls.isNotEmpty()) {
                // 只处理第一个待接听的门铃呼叫
                pendingCalls.firstNotNullOf { (did, cloudId) ->
                    val postcard = ARouter.getInstance().build("/doorbell/doorbell")
                        .withString("did", did)
                        .withString("cloudId", cloudId)
                        .withString("doorbellOpType", "call")
                    // Handled once: the queued call leaves the queue as its screen opens.
                    pendingCalls.remove(did)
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
        navView.setOnItemSelectedListener { item ->
            viewModel.showHomeTab.value = item.itemId != R.id.navigation_messages
            true
        }

        val badge: BadgeDrawable = binding.navView.getOrCreateBadge(R.id.navigation_messages)
        badge.maxCharacterCount = 3
        badge.isVisible = false
        badge.backgroundColor = ContextCompat.getColor(this, R.color.red_200)
        badge.badgeTextColor = ContextCompat.getColor(this, R.color.white)
        badge.verticalOffset = SizeUtils.dp2px(4f)

        WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData("get_unread_num")
            .observe(this, FragmentIdObserver(15, BadgeWorkObserver(this) as (Any?) -> Unit))

        EventBus.get(Int::class.java, "message_unread_num")
            .observe(this, CountObserverBinder(this))

        onBackPressedDispatcher.addCallback(onBackPressed = ExitOnBackPressedCallback(this))

        viewModel.showHomeTab.observe(this, ForwardingObserver(15) { showHomeTab: Boolean ->
            if (showHomeTab) {
                if (homeFragment == null) {
                    val fragment = supportFragmentManager.findFragmentByTag("tag_home")
                    if(fragment != null){
                        homeFragment = fragment
                        FragmentUtils.show(homeFragment!!)
                    }else{
                        homeFragment = HomeFragment()
                        FragmentUtils.add(supportFragmentManager, homeFragment!!, R.id.fragment_container, "tag_home")
                    }
                } else {
                    FragmentUtils.show(homeFragment!!)
                }
                if (messageFragment != null) {
                    FragmentUtils.hide(messageFragment!!)
                    supportFragmentManager.beginTransaction()
                        .setMaxLifecycle(messageFragment!!, Lifecycle.State.STARTED)
                        .commit()
                }
            } else {
                if (messageFragment == null) {
                    val fragment = supportFragmentManager.findFragmentByTag("tag_message")
                    if(fragment != null){
                        messageFragment = fragment
                        FragmentUtils.show(messageFragment!!)
                    }else{
                        messageFragment = ARouter.getInstance().build("/Message/message_fragment").navigation() as Fragment
                        FragmentUtils.add(supportFragmentManager, messageFragment!!, R.id.fragment_container, "tag_message")
                    }
                } else {
                    FragmentUtils.show(messageFragment!!)
                }
                supportFragmentManager.beginTransaction()
                    .setMaxLifecycle(messageFragment!!, Lifecycle.State.RESUMED)
                    .commit()
                if (homeFragment != null) {
                    FragmentUtils.hide(homeFragment!!)
                }
            }
        })
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionRequest = PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
            permissionRequest.explainReasonBeforeRequest = true
            permissionRequest.request { _, _, _ -> }
        }
        val powerManager =
            Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (!powerManager.isIgnoringBatteryOptimizations(AppUtils.getAppPackageName())) {
            val prefHelper: AccountConfiguration = ConfigStore.accountConfig!!
            val startTimePrefs: AccountConfiguration = ConfigStore.accountConfig!!
            val startTime = (PreferenceHelper.getValue(startTimePrefs.context, startTimePrefs.getTableName(), "battery_optimization_start_time", 0L) as Number).toLong()
            val diffInDays: Long = (startTime - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)
            if (diffInDays <= -7) {
                val neverShowAgain = Ref.BooleanRef()
                if (!prefHelper.getBoolean("battery_optimization_never_display_again", false)
                ) {
                    // 记录当前的弹窗时间
                    PreferenceHelper.putValue(prefHelper.context, prefHelper.getTableName(), "battery_optimization_start_time", System.currentTimeMillis())

                    val dialogHolder = ActionDialogHolder(this@MainActivity)
                    dialogHolder.create()
                    dialogHolder.setTitle(R.string.battery_whitelist_permission_requests)
                    val message = ResourceUtils.getString(
                        R.string.battery_whitelist_permission_requests_tip,
                        AppUtils.getAppName(),
                        AppUtils.getAppName()
                    )
                    dialogHolder.setMessage(message)
                    val cancelListener = MultiClickListener(2, prefHelper, neverShowAgain)
                    dialogHolder.hasNegativeButton = true
                    val dialogContext = dialogHolder.context
                    dialogHolder.binding.negativeButton.text =
                        dialogContext.resources.getString(R.string.dialog_cancel_text)
                    dialogHolder.binding.negativeButton.setTextColor(
                        ContextCompat.getColor(dialogContext, com.obrora.uikit.R.color.dialog_btn_color)
                    )
                    dialogHolder.binding.negativeButton.setOnClickListener { view ->
                        dialogHolder.dialog.dismiss()
                        cancelListener.onClick(view)
                    }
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
