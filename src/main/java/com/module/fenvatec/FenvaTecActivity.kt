/*
 * Entry activity for the remote settings screen, opened by route with did, cloudId, KI and channel
 * extras. onCreate injects these extras, copies them into the shared view model and repository,
 * and adds the settings fragment. It then subscribes to two sticky bus events that update the
 * preview stream and show the past-due dialog.
 */
package com.module.fenvatec

import sellevia.EventBus
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import com.module.fenvatec.fragment.RemoteSettingActViewModel
import com.module.remotesetting.fragment.RemoteSettingFragment
import dialog.AlertDialogBuilder
import app.fenvatec.delete.RemoteSettingRepository
import app.fenvatec.delete.RemoteSettingConfig
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/remote/remote_setting", extras = 401)
open class FenvaTecActivity : BaseSettingActivity() {
    @Autowired(name = "did")
    lateinit var mDid: String

    @Autowired(name = "cloudId")
    lateinit var cloudId: String

    val viewModel by viewModels<RemoteSettingActViewModel>()

    @JvmField
    @Autowired(name = "KI")
    var keyIdentifier: String = ""

    @JvmField
    @Autowired(name = "channel")
    var channel: String = ""

    /**
     * Created lazily by DeviceStatusObserver and reused, so at most one instance exists per
     * activity.
     */
    var pastDueDialog: AlertDialogBuilder? = null // 设备由于过期欠费被禁用

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any read below; the lateinit mDid and cloudId would otherwise throw when
        // accessed.
        ARouter.getInstance().inject(this)
        viewModel.disposables.key = keyIdentifier
        viewModel.disposables.did = mDid
        viewModel.disposables.cloudId = cloudId
        // Feeds the DeletedByOther check inherited from BaseSettingActivity.
        currentCloudId = cloudId

        viewModel.repository = RemoteSettingRepository(mDid, cloudId)
        viewModel.channel = channel
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RemoteSettingFragment())
                .commitNow()
        }
        // 默认通道
        RemoteSettingConfig.channelTag = "CH1"
        observeDeviceEvents()
    }

    fun observeDeviceEvents() {
        // Sticky observers also receive the latest value posted before registration, so ability
        // and status data sent earlier still arrive.
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability").observeSticky(this) {
            onChanged = ChannelAbilityObserver(this@FenvaTecActivity)
        }
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(this) {
            onChanged = DeviceStatusObserver(this@FenvaTecActivity)
        }
    }

    @LayoutRes
    override fun getLayoutResId():Int{
        return R.layout.remote_setting_activity
    }
}
