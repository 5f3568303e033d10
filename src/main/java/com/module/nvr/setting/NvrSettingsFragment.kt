/*
 * Shows a remote settings list and routes what the user does with it. loadData asks
 * NvrSettingsViewModel for channel or device settings. observeViewModel uses SettingListConsumer
 * to turn each published list into a stream of setting items, and wires each distinct item's click
 * to SettingEventDispatcher and its switch to ChangeCheckHandler. Clicks end in
 * handleActionResponse, which opens a sub-page, a channel menu or another settings activity by
 * click id. The channel-list request is held in viewDisposables until the view is destroyed.
 */
package com.module.nvr.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bean.ClickBean
import bus.CloudLiveBus
import com.module.core.bean.DeviceStatusInfo
import com.module.nvr.setting.channelrename.ChannelRenameActivity
import com.module.remotesetting.R
import com.module.fenvatec.base.EventObserver
import app.list.items.NextItem
import com.module.fenvatec.fragment.RemoteSettingActViewModel
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingActivity
import com.module.fenvatec.general.aboutchannel.AboutChannelActivity
import com.module.fenvatec.general.quavolix.QuavoLixActivity
import com.tencent.mars.xlog.Log
import app.device.DeviceRepository
import app.device.db.Channel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.functions.Consumer
import app.fenvatec.delete.RemoteSettingConfig
import util.ResourceUtils
import zenverel.ChannelsErrorLogger
import zenverel.ShowChannelMenuAction
import com.blankj.utilcode.util.ActivityUtils

class NvrSettingsFragment : RemoteSettingFragment() {

    lateinit var actViewModel: RemoteSettingActViewModel
    val logTag = "ZenveRelFragment"
    /**
     * The factory lambda runs on the first access to viewModel2 and is the only place actViewModel
     * is assigned, so the click cases that read actViewModel (28, 40, 5, 33) need viewModel2 to
     * have been used first.
     */
    val viewModel2: NvrSettingsViewModel by viewModels {
        actViewModel = ViewModelProvider(requireActivity())[RemoteSettingActViewModel::class.java]
        NvrViewModelFactory(actViewModel.repository, this)
    }
    val channelStatusViewModel: ChannelStatusViewModel by activityViewModels()
    private val viewDisposables = CompositeDisposable()

    // The base screen's binding, adapter and click handling under the names this screen's
    // handlers use.
    val binding get() = mBinding
    val adapter get() = mAdapter
    fun handleAction(clickBean: ClickBean) = handleActionResponse(clickBean)

    override fun loadData() {
        // The loading shown here is dismissed when loadEvent or errorEvent fires, as observed in
        // observeViewModel.
        showLoading(false)
        // 通道模式下加载通道设置，否则加载设备设置
        if (RemoteSettingConfig.flag) {
            viewModel2.loadChannelSettings()
        } else {
            viewModel2.loadRemoteSettingData()
        }
    }

    @SuppressLint("CheckResult")
    override fun observeViewModel() {
        super.observeViewModel()

        // 将设置列表中的设置项逐个发射，为每个设置项注册点击和开关监听
        Observable.create<NextItem> { emitter ->
            viewModel2.settingItems.observe(viewLifecycleOwner, Observer(SettingListConsumer(this, emitter)))
        }.distinct().subscribe { item ->
            item.clickEvent.observe(viewLifecycleOwner, Observer(SettingEventDispatcher(this, item)))
            // Both handler arguments are the same item, so the logged label and the updated id
            // come from one item.
            item.checkedState.observe(viewLifecycleOwner, Observer(ChangeCheckHandler(this, item, item)))
        }

        viewModel2.loadEvent.observe(viewLifecycleOwner, EventObserver {
            dismissLoading()
        })

        viewModel2.errorEvent.observe(viewLifecycleOwner, EventObserver {
            Log.e(logTag, it.toString())
            dismissLoading()
        })
    }

    companion object {
        const val DEFAULT_VALUE11 = 0
    }

    override fun handleActionResponse(clickBean: ClickBean) {
        // Every click gets the base handling first; the ids below add this screen's own
        // navigation, and any other id gets only the base handling.
        super.handleActionResponse(clickBean)
        when (clickBean.id) {
            // Ids 29, 30 and 27 each open a sub-page for the clicked pageCode, titled by its own
            // string resource.
            29 -> {
                openSubPage(ResourceUtils.getString(R.string.remote_setting_normal_event, null), clickBean.pageCode)
            }

            30 -> {
                openSubPage(ResourceUtils.getString(R.string.remote_setting_smart_event, null), clickBean.pageCode)
            }

            27 -> {
                openSubPage(ResourceUtils.getString(R.string.remote_setting_exception, null), clickBean.pageCode)
            }

            28 -> {
                // The channel list for the current cloudId is delivered on the main thread to
                // ShowChannelMenuAction, and failures go to ChannelsErrorLogger; the subscription
                // is kept in viewDisposables so it ends with the view.
                @Suppress("UNCHECKED_CAST")
                (DeviceRepository.getDeviceChannels(actViewModel.repository.cloudId) as Single<List<Channel>>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer(ShowChannelMenuAction(this)),
                        Consumer(ChannelsErrorLogger(this))
                    ).also { viewDisposables.add(it) }
            }

            40 -> {
                val intent = Intent(
                    requireContext(),
                    ChannelRecordingActivity::class.java
                )
                intent.putExtra("DID", actViewModel.repository.did)
                intent.putExtra("CLOUD_ID", actViewModel.repository.cloudId)
                ActivityUtils.startActivity(intent, R.anim.slide_in, R.anim.fade_out)
            }

            35 -> {
                val intent = Intent(requireActivity(), ChannelRenameActivity::class.java)
                intent.putExtra("DID", viewModel2.repository.did)
                intent.putExtra("CLOUD_ID", viewModel2.repository.cloudId)
                ActivityUtils.startActivity(intent, R.anim.slide_in, R.anim.fade_out)
            }

            5 -> {
                val intent = Intent(
                    requireContext(),
                    QuavoLixActivity::class.java
                )
                val bundle = Bundle()
                bundle.putParcelable("PREVIEW_DATA", actViewModel.previewData)
                intent.putExtra("PREVIEW_BUNDLE", bundle)
                intent.putExtra("CHANNEL", RemoteSettingConfig.channelTag)
                ActivityUtils.startActivity(intent, R.anim.slide_in, R.anim.fade_out)
            }

            33 -> {
                val intent = Intent(requireContext(), AboutChannelActivity::class.java)
                intent.putExtra("DID", actViewModel.repository.did)
                intent.putExtra("CLOUD_ID", actViewModel.repository.cloudId)
                // SUPPORT_UPGRADE is true only when pageNames contains the current channelTag, the
                // same test the view model uses for isUpgrade.
                intent.putExtra(
                    "SUPPORT_UPGRADE",
                    actViewModel.repository.pageNames.contains(RemoteSettingConfig.channelTag)
                )
                ActivityUtils.startActivity(intent, R.anim.slide_in, R.anim.fade_out)
            }
        }
    }

    override fun observeDeviceStatus() {
        // 监听设备状态刷新事件
        val liveData =
            CloudLiveBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
        // Status arrays posted under refresh_dev_status go to DeviceUpgradeStatusUpdater, tied to
        // viewLifecycleOwner.
        liveData.observeSticky(viewLifecycleOwner) {
            onChanged = DeviceUpgradeStatusUpdater(this@NvrSettingsFragment)
        }
    }

    override fun onDestroyView() {
        // clear() disposes pending requests but leaves the container usable, so a recreated view
        // can add new ones; doing it before super keeps callbacks away from a view being torn
        // down.
        viewDisposables.clear()
        super.onDestroyView()
    }
}
