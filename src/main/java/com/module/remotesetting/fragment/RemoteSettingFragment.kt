/*
 * Shows a device's remote settings as a list and opens the page for a row when it is clicked.
 * onCreateView inflates the binding; onViewCreated sets up the RecyclerView and QuickItemAdapter,
 * then calls loadData, observeViewModel and observeDeviceStatus in that order. Each list that
 * settingItems publishes goes through ItemListHandler, which fills mAdapter, adds the footer from
 * addFootView and feeds clickable items into an Rx stream whose LiveData this fragment then
 * observes. handleActionResponse maps a click id to an Activity or an ARouter path, and devices
 * caches the online status that the Wi-Fi case reads.
 */
package com.module.remotesetting.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.ClickBean
import app.ui.bridge.ClickDispatcher2
import app.bean.SaveBean
import sellevia.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.module.base.BaseFragment
import com.module.core.bean.DeviceStatusInfo
import com.blankj.utilcode.util.ToastUtils
import com.module.remotesetting.R
import com.module.fenvatec.alarm.mobilenotification.MobileNotificationActivity
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionActivity
import com.module.fenvatec.alertdetection.packagedetection.PackageDetectionActivity
import com.module.fenvatec.alertdetection.lanrara.LanraRaActivity
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import app.list.items.NextItem
import app.list.items.ItemBase
import com.module.fenvatec.databinding.FenvaTecFootBinding
import com.module.fenvatec.fragment.SettingsUpdateLambda
import com.module.fenvatec.fragment.SwitchChangeLambda
import com.module.fenvatec.fragment.SaveSucceededLambda
import com.module.fenvatec.databinding.FenvaTecFragmentBinding
import com.module.fenvatec.debugmode.DeviceDebugActivity
import com.module.fenvatec.devicename.DeviceRenameActivity
import com.module.fenvatec.fragment.adapter.ExpandDivider
import com.module.fenvatec.functionsettings.autocalibration.AutoCalibrationActivity
import com.module.fenvatec.functionsettings.bellazo.BellaZoActivity
import com.module.fenvatec.functionsettings.continuousrecording.RecordingActivity
import com.module.fenvatec.functionsettings.nightvision.NightVisionActivity
import com.module.fenvatec.functionsettings.powermanagement.PowerManageActivity
import com.module.fenvatec.general.aboutdevice.AboutDeviceActivity
import com.module.fenvatec.general.ledstatus.LedStatusActivity
import com.module.fenvatec.general.quavolix.QuavoLixActivity
import com.module.fenvatec.general.sdcardstorage.SDCardStorageActivity
import com.module.fenvatec.general.storage.StorageActivity
import com.module.fenvatec.general.timesettings.TimeSettingsActivity
import com.module.fenvatec.general.watermark.WaterMarkActivity
import com.module.fenvatec.general.wdr.WdrActivity
import com.module.fenvatec.subpage.SubPageActivity
import com.tencent.mars.xlog.Log as XLog
import app.device.DeviceRepository
import app.device.util.DeviceTypeUtils
import dialog.AlertDialogBuilder
import app.fenvatec.RemoteSettingHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import app.fenvatec.delete.RemoteSettingConfig
import util.ResourceUtils
import navigation.ArouterNavigator
import com.module.fenvatec.fragment.RemoteSettingActViewModel
import com.module.fenvatec.fragment.RemoteSettingViewModel
import com.module.fenvatec.fragment.ViewModelFactory

open class RemoteSettingFragment : BaseFragment() {

    /**
     * Log tag for this fragment, also read by ItemListHandler and the restart handler classes
     * through their fragment reference.
     */
    val TAG = "FenvaTecFragment"

    val activityViewModel: RemoteSettingActViewModel by activityViewModels()

    /**
     * Latest device status snapshot from observeDeviceStatus; stays null until the first event
     * arrives, and isDeviceOnline treats null as offline.
     */
    var devices: Array<DeviceStatusInfo>? = null

    /**
     * Scoped to this fragment; the factory reads activityViewModel.repository, so the
     * activity-scoped model is created first on the first access.
     */
    val viewModel: RemoteSettingViewModel by viewModels({ this }) {
        ViewModelFactory(activityViewModel.repository, this)
    }

    lateinit var mBinding: FenvaTecFragmentBinding

    /**
     * Public because ItemListHandler fills it and sets its footer; assigned in onViewCreated
     * before any list can be published.
     */
    lateinit var mAdapter: QuickItemAdapter

    private lateinit var mSimpleItemAdapter: SimpleItemAdapter

    private lateinit var mDivider: ExpandDivider

    /** The device's answer to a restart: a toast either way. */
    fun onRestartResult(success: Boolean) {
        dismissLoading()
        ToastUtils.showShort(resources.getText(if (success) R.string.remote_setting_restart_success else R.string.remote_setting_restart_failed))
    }

    /**
     * Builds a new RestartFailureHandler on each call and passes the error straight to it.
     */
    fun onRestartFailed(error: Throwable) = RestartFailureHandler(this)(error)

    /**
     * Scans the cached snapshot and returns the online flag of the first entry whose did matches.
     * It returns false when no snapshot has arrived yet or when nothing matches, e.g. did "A"
     * against devices [B, C].
     */
    fun isDeviceOnline(did: String?): Boolean {
        devices?.forEach { deviceInfo ->
            if (deviceInfo.did == did) {
                return deviceInfo.online
            }
        }
        return false
    }

    /**
     * Routes a click by action.id; an id with no branch does nothing. Extra key spelling differs
     * by page ("DID"/"CLOUD_ID" or "did"/"cloudId"), and some branches read viewModel.repository
     * instead of activityViewModel.repository, so a new branch must use the keys its target page
     * reads.
     */
    @SuppressLint("CheckResult")
    open fun handleActionResponse(action: ClickBean) {
        when (action.id) {
            23 -> {
                val intent = Intent(
                    requireContext(),
                    NightVisionActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            14 -> {
                val intent = Intent(
                    requireContext(),
                    RecordingActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            // Storage, SD card (32) and rename (0) start from requireActivity() and take the ids
            // from the fragment's own view model.
            6 -> {
                val intent = Intent(
                    requireActivity(),
                    StorageActivity::class.java
                )
                intent.putExtra("did", viewModel.repository.key)
                intent.putExtra("cloudId", viewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            26 -> {
                val intent = Intent(
                    requireContext(),
                    LedStatusActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            // Motion detection gets only the preview bundle, with no separate device extras.
            8 -> {
                val intent = Intent(
                    requireContext(),
                    MotionDetectionActivity::class.java
                )
                val bundle = Bundle()
                bundle.putParcelable("PREVIEW_DATA", activityViewModel.previewParams)
                intent.putExtra("PREVIEW_BUNDLE", bundle)
                ActivityUtils.startActivity(intent)
            }
            9 -> {
                val intent = Intent(
                    requireContext(),
                    LanraRaActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }
            22 -> {
                val intent = Intent(
                    requireContext(),
                    AutoCalibrationActivity::class.java
                )
                val bundle = Bundle()
                bundle.putParcelable("PREVIEW_DATA", activityViewModel.previewParams)
                intent.putExtra("PREVIEW_BUNDLE", bundle)
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }
            21 -> {
                val intent = Intent(
                    requireContext(),
                    BellaZoActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            15 -> {
                ArouterNavigator.navigate(
                    requireContext(),
                    ARouter.getInstance().build("/remote/audio_setting")
                        .withString("did", activityViewModel.repository.key)
                        .withString("cloudId", activityViewModel.repository.name)
                )
            }

            16 -> {
                ArouterNavigator.navigate(
                    requireContext(),
                    ARouter.getInstance().build("/remote/doorbell/audio_setting")
                        .withString("did", activityViewModel.repository.key)
                        .withString("cloudId", activityViewModel.repository.name)
                )
            }

            31 -> {
                ArouterNavigator.navigate(
                    requireContext(),
                    ARouter.getInstance().build("/remote/prompt_volume_setting")
                        .withString("did", activityViewModel.repository.key)
                        .withString("cloudId", activityViewModel.repository.name)
                )
            }

            // When the item declares a sub page, the generic SubPageActivity opens with the
            // mobile-notification title and the item's page code; otherwise the dedicated
            // notification Activity opens.
            12 -> {
                if (action.hasSubPage) {
                    val exceptionTitle = ResourceUtils.getString(
                        R.string.remote_setting_mobile_notification_title,
                        null
                    )
                    openSubPage(exceptionTitle, action.pageCode)
                } else {
                    val intent = Intent(
                        requireContext(),
                        MobileNotificationActivity::class.java
                    )
                    intent.putExtra("DID", activityViewModel.repository.key)
                    intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                    ActivityUtils.startActivity(intent)
                }
            }

            4 -> {
                val intent = Intent(
                    requireContext(),
                    WdrActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            3 -> {
                val intent = Intent(
                    requireContext(),
                    WaterMarkActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            17 -> {
                val intent = Intent(
                    requireContext(),
                    PowerManageActivity::class.java
                )
                intent.putExtra("did",activityViewModel.repository.key)
                intent.putExtra("cloudId",activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            1 -> {
                val intent = Intent(
                    requireContext(),
                    TimeSettingsActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            32 -> {
                val intent = Intent(
                    requireActivity(),
                    SDCardStorageActivity::class.java
                )
                intent.putExtra("did", viewModel.repository.key)
                intent.putExtra("cloudId", viewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            0 -> {
                val intent = Intent(requireActivity(), DeviceRenameActivity::class.java)
                intent.putExtra("DID", viewModel.repository.key)
                intent.putExtra("CLOUD_ID", viewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            7 -> {
                val intent = Intent(
                    requireContext(),
                    AboutDeviceActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                intent.putExtra("SUPPORT_UPGRADE", activityViewModel.repository.isSupportUpgrade)
                ActivityUtils.startActivity(intent)
            }

            // Opens only when RemoteSettingConfig.flag is false; otherwise the click is ignored.
            5 -> {
                if (!RemoteSettingConfig.flag) {
                    val intent = Intent(
                        requireContext(),
                        QuavoLixActivity::class.java
                    )

                    val bundle = Bundle()
                    bundle.putParcelable("PREVIEW_DATA", activityViewModel.previewParams)
                    intent.putExtra("PREVIEW_BUNDLE", bundle)
                    intent.putExtra("CHANNEL", RemoteSettingConfig.channelTag)
                    ActivityUtils.startActivity(intent)
                }
            }

            34 ->{
                ArouterNavigator.navigate(
                    requireContext(),
                    ARouter.getInstance().build("/remote/message_notification")
                        .withString("did", viewModel.repository.key)
                        .withString("cloudId", viewModel.repository.name)
                        .withString("channel", RemoteSettingConfig.channelTag)
                )
            }

            11 ->{
                ArouterNavigator.navigate(requireContext(), ARouter.getInstance().build("/remote/deterrence")
                    .withString("did", viewModel.repository.key)
                    .withString("cloudId", viewModel.repository.name)
                    .withString("channel", RemoteSettingConfig.channelTag)
                )
            }

            25 ->{
                val intent = Intent(
                    requireContext(),
                    DeviceDebugActivity::class.java
                )
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            24 -> {
                val intent = Intent(
                    requireContext(),
                    PackageDetectionActivity::class.java
                )
                // The page reads its device from the preview data, as motion detection does.
                val bundle = Bundle()
                bundle.putParcelable("PREVIEW_DATA", activityViewModel.previewParams)
                intent.putExtra("PREVIEW_BUNDLE", bundle)
                intent.putExtra("DID", activityViewModel.repository.key)
                intent.putExtra("CLOUD_ID", activityViewModel.repository.name)
                ActivityUtils.startActivity(intent)
            }

            // Fetches the device settings asynchronously and navigates on the main thread. The
            // isAdded check is needed because requireContext throws once the fragment has detached
            // before the result comes back. Errors are only logged and nothing opens.
            20 -> {
                DeviceRepository.getDeviceSettings(viewModel.repository.name).toFlowable()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({ device ->
                        if (!isAdded) return@subscribe
                        ArouterNavigator.navigate(
                            requireContext(),
                            ARouter.getInstance().build("/device/web/guide")
                                .withString( "deviceType",
                                    device.devType)
                                .withString( "did",
                                    device.devId)
                                .withString( "guide_from", "/remote/remote_setting")
                        )
                    }, { error ->
                        XLog.e(TAG, "$error")
                    })
            }

            // Online devices go to the Wi-Fi change page; offline or unknown ones, including when
            // no status snapshot has arrived yet, go to the add-device flow.
            18 -> {

                if (isDeviceOnline(viewModel.repository.key)) {
                    ArouterNavigator.navigate(
                        requireContext(),
                        ARouter.getInstance().build("/remote/wifi_change")
                            .withString("did", viewModel.repository.key)
                            .withString("cloudId", viewModel.repository.name)
                    )
                } else {
                    ArouterNavigator.navigate(
                        requireContext(),
                        ARouter.getInstance().build("/device/add")
                            .withString("did", viewModel.repository.key)
                            .withString("cloudId", viewModel.repository.name)
                    )
                }
            }

            // Builds the same bundle as openSubPage, but takes the title from
            // RemoteSettingHelper.getPageTitle with the page code and "Intelligent Setting" as
            // arguments.
            46 -> {
                val intent = Intent(
                    requireContext(),
                    SubPageActivity::class.java
                )
                val bundle = Bundle()
                bundle.putParcelable("PREVIEW_DATA", activityViewModel.previewParams)
                bundle.putString("EVENT_TITLE", RemoteSettingHelper.getPageTitle(action.pageCode, "Intelligent Setting"))
                bundle.putString("DID", activityViewModel.repository.key)
                bundle.putString("CLOUD_ID", activityViewModel.repository.name)
                bundle.putString("PAGE_CODE", action.pageCode)
                intent.putExtra("PREVIEW_BUNDLE", bundle)
                ActivityUtils.startActivity(intent)
            }

        }
    }

    /**
     * Called by ItemListHandler after each list is set, so a new footer view is inflated and
     * handed to the adapter on every publication.
     */
    fun addFootView() {
        val deviceEntity = activityViewModel.repository
        // A device missing from the repository, or one with a null devType (checked as ""), counts
        // as not wireless.
        val isWireless = DeviceRepository.getDeviceByCloudId(deviceEntity.name)?.let {
            DeviceTypeUtils.isWireless(it.devType ?: "")
        } ?: false
        // The footer is shown when the device is wireless or the flag is false. Example: flag true
        // with a wired device gives !(false || false), so the method returns; flag false always
        // shows the footer.
        if (!(isWireless || !RemoteSettingConfig.flag)) {
            // No footer for channels of non-wireless devices
            return
        }

        val footView =
            layoutInflater.inflate(R.layout.remote_setting_foot, mBinding.rootLayout, false)
        // Measures the detached footer with no size limits before it is attached to the adapter.
        footView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val footBind: FenvaTecFootBinding = FenvaTecFootBinding.bind(footView)
        // The second button shows only for a missing device while the flag is false; in every
        // other case it is GONE.
        footBind.secondButton.visibility =
            if (viewModel.repository.isMissing && !RemoteSettingConfig.flag) View.VISIBLE else View.GONE
        // The second button (restart_btn) restarts an online device after its dialog; the first
        // deletes only after the dialog is confirmed. Cancel just closes either dialog.
        footBind.secondButton.setOnClickListener(app.fenvatec.delete.ClickHandler(0, this))

        // The flag picks the camera wording over the device wording for the delete button.
        if (RemoteSettingConfig.flag){
            footBind.firstButton.setText(R.string.remote_setting_delete_camera)
        }else{
            footBind.firstButton.setText(R.string.remote_setting_delete_device)
        }
        // The delete dialog of ClickDispatcher2 case 22 removes the device from the cloud
        // (/usr/del_dev) before the local record.
        footBind.firstButton.setOnClickListener(ClickDispatcher2(22, this))

        // The footer is added only after both buttons have their text, visibility and listeners.
        mAdapter.setFooterView(footView)
    }

    /**
     * Order matters: mBinding comes from onCreateView, and mAdapter must exist before loadData and
     * observeViewModel, because ItemListHandler writes into it and an uninitialized lateinit would
     * throw.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.appbar.startIcon.setOnClickListener {
            requireActivity().finish()
        }

        mBinding.appbar.titleText.setText(if (RemoteSettingConfig.flag) R.string.remote_setting_settings else R.string.remote_setting_settings_device)
        mBinding.appbar.toolbar.measure(0, 0)
        with(mBinding.appbar.toolbar) {
            val layoutHeight = mBinding.appbar.toolbar.measuredHeight
        }
        mBinding.settingList.layoutManager =
            LinearLayoutManager(requireContext()).apply { isItemPrefetchEnabled = false }
        // A divider with no header or group types; it is attached through the adapter's
        // itemDecoration, not to the RecyclerView directly.
        mDivider = object : ExpandDivider(requireContext()) {
            override fun isHeaderType(header: Int): Boolean = false

            override fun isGroupType(header: Int): Boolean = false
        }
        mBinding.settingList.itemAnimator = null

        // Created with no initial data; rows arrive later through setList in ItemListHandler.
        mAdapter = QuickItemAdapter(null,viewLifecycleOwner)

        mBinding.settingList.adapter = mAdapter

        // The simple adapter is handed to the main adapter and shares the view lifecycle owner.
        mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        mAdapter.simpleAdapter = mSimpleItemAdapter

        mAdapter.itemDecoration = mDivider

        // loadData shows the loading indicator, and the observers registered next dismiss it on
        // load or error.
        loadData()
        observeViewModel()
        observeDeviceStatus()
    }

    /**
     * Packs the preview data, title, both device ids and the page code into one bundle under
     * PREVIEW_BUNDLE for SubPageActivity.
     */
    fun openSubPage(title: String, pageCode: String) {
        val intent = Intent(
            requireContext(),
            SubPageActivity::class.java
        )
        val bundle = Bundle()
        bundle.putParcelable("PREVIEW_DATA", activityViewModel.previewParams)
        bundle.putString("EVENT_TITLE", title)
        bundle.putString("DID", activityViewModel.repository.key)
        bundle.putString("CLOUD_ID", activityViewModel.repository.name)
        bundle.putString("PAGE_CODE", pageCode)
        intent.putExtra("PREVIEW_BUNDLE", bundle)
        ActivityUtils.startActivity(intent)
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FenvaTecFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "======onDestroyView!")
    }


    /**
     * Wires every view-model output to the UI; all observers are bound to viewLifecycleOwner, so
     * they stop when the view is destroyed.
     */
    @SuppressLint("CheckResult")
    open fun observeViewModel() {
        // Emits every clickable item of the setting list as it is published
        val itemsObservable = Observable.create<ItemBase<*>> { emitter ->
            viewModel.settingItems.observe(viewLifecycleOwner, Observer<Any>(ItemListHandler(this, emitter)))
        }

        // distinct drops items equal to ones already emitted, so a republished list does not
        // attach a second observer to the same item.
        itemsObservable.distinct().subscribe { item ->
            Log.d(TAG,"subscribe: ${item.id}")
            // A row click opens its page; a switch change (a NextItem's or a switch row's) sends
            // the setting (as NvrSettingsFragment).
            if (item is NextItem) item.enabledLiveData.observe(viewLifecycleOwner, Observer(SettingsUpdateLambda(this, item)))
            // The unchecked cast assumes each emitted item's liveData holds a Boolean switch
            // state.
            @Suppress("UNCHECKED_CAST")
            (item.liveData as MutableLiveData<Boolean>).observe(viewLifecycleOwner, Observer(SwitchChangeLambda(this, item)))
        }

        // Only a true value shows the anti-theft alarm dialog, and its OK button has an empty
        // action.
        viewModel.contactDeletion.observe(viewLifecycleOwner) {
            if (it){
                AlertDialogBuilder(requireContext()).run {
                    create()
                    setMessage(getString(R.string.remote_setting_anti_theft_alarm))
                    setPositiveButton(R.string.dialog_ok_text) {
                    }

                    create()
                    show()
                }
            }

        }

        // Both a finished load and an error dismiss the indicator shown by loadData; errors are
        // also logged.
        viewModel.loadEvent.observe(viewLifecycleOwner, EventObserver { _: Boolean ->
            dismissLoading()
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { error ->
            XLog.e(TAG, "$error")
            dismissLoading()
        })

        // A successful save reported on this channel puts its text on the row with the saved id.
        EventBus.get("SaveEvent", "saveSucceed", SaveBean::class.java).observe(viewLifecycleOwner
        ) {
            onChanged = SaveSucceededLambda(this@RemoteSettingFragment)
        }


    }

    /**
     * Shows the loading indicator, then asks the view model to load; the result comes back through
     * settingItems.
     */
    @SuppressLint("CheckResult")
    open fun loadData() {
        showLoading(false)
        viewModel.loadRemoteSettingData()
    }

    /**
     * Keeps devices current with a sticky, lifecycle-bound observation of the status bus.
     */
    open fun observeDeviceStatus() {

        //设备状态变化observer
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(
            viewLifecycleOwner) {
            // Each event replaces the whole snapshot rather than merging it.
            onChanged = { infos -> devices = infos }
        }
    }



    /**
     * Deletes the device, announces the deletion on the DeviceManageEvents bus and closes the
     * activity, in that order.
     */
    fun deleteDeviceAndFinish(did: String) {
        // blockingAwait blocks the calling thread until the delete completes and rethrows its
        // error, which skips the post and the finish.
        DeviceRepository.deleteDevices(did).blockingAwait()
        EventBus.get("DeviceManageEvents", "DeletedBySelf", String::class.java).post(did)
        requireActivity().finish()
    }
}
