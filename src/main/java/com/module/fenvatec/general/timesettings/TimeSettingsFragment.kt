/*
 * Shows and edits the device's time settings as a list, loading them from the device when the
 * repository holds no original copy. The view model is scoped to this fragment, but its repository
 * comes from the activity-scoped model through the factory. onViewCreated wires the repository's
 * LiveData streams to observer objects, and onResume calls applySettingsData on every resume. That
 * call either republishes the stored settings with saved-state overrides, or requests the range
 * and current settings from the device and zips the two replies. Saving and the back-press prompt
 * both go through the view model's repository.
 */
package com.module.fenvatec.general.timesettings

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.bridge.ForwardingObserver
import app.norverio.CallbackObserver
import app.playback.callbacks.ItemClickListener
import app.jalveza.DispatchClickListener
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.bean.TimeSettingsData
import com.module.fenvatec.bean.TimeSettingsRangeData
import com.module.fenvatec.databinding.FragmentTimeSettingsBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import app.fenvatec.listeners2.DispatchingClickListener
import app.result2.Resource
import app.timesettings.ContentVisibilityObserver
import app.timesettings.ListObserver
import app.timesettings.TimeSettingsResultHandler
import app.timesettings.LoadingObserver
import app.timesettings.ResponseResultMapper
import app.timesettings.RepositoryErrorHandler
import app.timesettings.SaveResultObserver
import app.timesettings.RangeResultHandler
import app.timesettings.ResponseResultMapperAlt
import app.timesettings.TextColorObserver
import app.timesettings.TimeSettingsParser
import app.timesettings.TimeFormatLoader
import app.timesettings.TimeSettingsRangeParser
import app.device.wifi.ClickableStubInflater

/**
 * 时间设置页面。
 */
class TimeSettingsFragment : BaseFragment() {

    // ==================== Fields ====================

    lateinit var binding: FragmentTimeSettingsBinding

    /**
     * Outer list adapter; onViewCreated attaches the child adapter and the shared divider to it
     * after building it with null arguments.
     */
    lateinit var mAdapter: QuickItemAdapter

    /**
     * Child adapter whose iv_check and tv_check clicks are routed to ItemClickListener; it is tied
     * to the view lifecycle, not the fragment's.
     */
    private lateinit var mSimpleItemAdapter: SimpleItemAdapter

    /**
     * One divider instance is both added to the RecyclerView and handed to mAdapter, so header
     * detection stays consistent between them.
     */
    private lateinit var mDivider: GroupDivider

    /**
     * The factory is built lazily on first access, and it reads actViewModel, so viewModel must
     * not be touched before the fragment is attached to its activity.
     */
    val viewModel: TimeSettingsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {  TimeSettingsViewModelFactory(actViewModel.timeSettings, this) }
    )

    /**
     * Activity-scoped, so its timeSettings repository is shared with anything else using this
     * activity's model.
     */
    private val actViewModel: TimeSettingsActViewModel by activityViewModels()

    // ==================== Lifecycle ====================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment container adds the returned root itself.
        binding = FragmentTimeSettingsBinding.inflate(inflater, container, false)
        // The inflate listener is set before the failure stub can be inflated, so it runs when
        // that layout is first shown.
        binding.layoutLoadingFailed.setOnInflateListener(
                ClickableStubInflater(this@TimeSettingsFragment, 6)
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. With null originalSettings this starts a
        // device load; otherwise it reapplies the saved-state overrides and republishes.
        applySettingsData(viewModel.repository.originalSettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.startIcon.setOnClickListener(DispatchClickListener(6, this@TimeSettingsFragment))

        // 右上角保存按钮
        binding.appBar.endText.apply {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            // Save is shown but starts disabled.
            setOnClickListener(DispatchingClickListener(15, this@TimeSettingsFragment))
            isEnabled = false
        }
        // 标题
        binding.appBar.titleText.setText(R.string.remote_setting_time_settings)

        val layoutManager = LinearLayoutManager(requireContext())

        binding.timeSettingsRv.layoutManager = layoutManager
        // Anonymous divider subclass that only changes which view types count as group headers.
        mDivider = object:GroupDivider(requireContext()){
            /**
             * 判断指定的Item类型是否为Header。
             *
             * @param viewType Item类型
             * @return 是否为Header
             */
            override fun isHeaderViewType(viewType: Int): Boolean {
                // View types 100 and 101 are headers; any other type is treated as a normal row.
                return viewType == 101 || viewType == 100
            }

        }
        binding.timeSettingsRv.addItemDecoration(mDivider)

        mAdapter = QuickItemAdapter(null, null)
        binding.timeSettingsRv.adapter = mAdapter

        mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        mAdapter.simpleAdapter = mSimpleItemAdapter
        mAdapter.itemDecoration = mDivider

        // Only these two child views inside each row trigger the child-click listener.
        mSimpleItemAdapter.addChildClickViewIds(R.id.iv_check, R.id.tv_check)
        mSimpleItemAdapter.setOnItemChildClickListener(ItemClickListener(this@TimeSettingsFragment, 2))

        // Every observer uses viewLifecycleOwner, so observers are dropped with the view and
        // re-registered once on a recreated view instead of piling up.
        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            ForwardingObserver(23, ListObserver(this@TimeSettingsFragment))
        )
        viewModel.repository.settingsLiveData.observe(viewLifecycleOwner, EventObserver(TimeFormatLoader(this@TimeSettingsFragment)))
        viewModel.repository.loadingLiveData.observe(
            viewLifecycleOwner,
            EventObserver(LoadingObserver(this@TimeSettingsFragment))
        )
        viewModel.repository.errorMessageLiveData.observe(viewLifecycleOwner, EventObserver(ContentVisibilityObserver(this@TimeSettingsFragment)))
        viewModel.repository.emptyResultLiveData.observe(viewLifecycleOwner, EventObserver(SaveResultObserver(this@TimeSettingsFragment)))
        viewModel.repository.dirtyLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(26, TextColorObserver(this@TimeSettingsFragment))
        )

       // Back presses go to handleBack instead of the default pop, so unsaved changes can be
       // caught.
       registerOnBackPressed { handleBack() }

    }

    // ==================== Business Logic ====================

    /**
     * 将页面数据 [data] 应用到当前页面设置状态；[data] 为空时从设备加载设置。
     */
    fun applySettingsData(data: TimeSettingsData?) {
        // Present data path: apply overrides from the repository's saved state, then republish. If
        // savedState itself is null, no override applies.
        if (data != null) {
            // Each override applies only when its key is present; an absent key leaves the loaded
            // value unchanged.
            if (viewModel.repository.savedState?.getString("city_name") != null) {
                data.cityName = viewModel.repository.savedState?.getString("city_name")!!
            }
            if (viewModel.repository.savedState?.getString("time_zone") != null) {
                data.timeZone = viewModel.repository.savedState?.getString("time_zone")!!
            }
            // Only the exact string "true" enables DST. Any other stored value, such as "false",
            // sets dstEnable to null.
            if (viewModel.repository.savedState?.getString("support_dst") != null) {
                if (viewModel.repository.savedState?.getString("support_dst") == "true") {
                    data.dstEnable = true
                } else {
                    data.dstEnable = null
                }
            }
            // A new Event is published first and the dirty state is recomputed after, so
            // updateDirtyState sees data that already has the overrides.
            viewModel.repository.mutableSettingsLiveData.value = Event(data)
            viewModel.repository.updateDirtyState()
        } else {
            // Absent data path: load from the device.
            val repository = viewModel.repository
            // Loading is flagged before either request is built.
            repository.mutableLoadingLiveData.value = Event(true)
            val rangeData = repository.rangeData
            // 已有时间范围数据时不再重复请求
            val rangeObservable: Observable<Resource<TimeSettingsRangeData>> = if (rangeData != null) {
                Observable.just<Resource<TimeSettingsRangeData>>(Resource.Success(rangeData))
            } else {
                // The range request is sent with an empty parameter list and mapped to a Resource
                // before the zip.
                requestDeviceParam(repository.deviceId, "/API/General/SystemTime/Range", ArrayList())
                    .map { TimeSettingsRangeParser()(it) }
                    .map { ResponseResultMapper()(it) as Resource<TimeSettingsRangeData> }
            }
            val settingsObservable = requestDeviceParam(repository.deviceId, "/API/General/SystemTime/Get")
                .map { TimeSettingsParser()(it) }
                .map { ResponseResultMapperAlt()(it) }
            // zip emits only once both the range and settings streams have emitted, pairing them
            // for RangeResultHandler. An error from either stream goes to RepositoryErrorHandler.
            // The disposable is stored on the repository so the view model's onCleared can cancel
            // it.
            repository.loadDisposable = Observable
                .zip(rangeObservable, settingsObservable, BiFunction { range: Resource<TimeSettingsRangeData>, settings: Resource<*> -> RangeResultHandler(repository)(range, settings) })
                .subscribe(Consumer { TimeSettingsResultHandler(repository)(it as Resource<TimeSettingsData>) }, Consumer(RepositoryErrorHandler(repository)))
        }
    }

    fun saveTimeSettings() = viewModel.saveSettings()

    /** Loads the settings of [channel] from the device again. */
    fun loadTimeSettings(channel: String) = applySettingsData(null)

    /**
     * 处理页面返回操作。
     *
     * 当前设置状态与最初加载的设置状态不一致时，弹窗提示用户选择退出或保存；
     * 否则退出页面。
     */
    private fun handleBack() {
        // Compares with equals, so when both are null the activity finishes without a prompt.
        if (viewModel.repository.currentSettings != viewModel.repository.originalSettings) {
            val builder = AlertDialogBuilder(requireContext())
            builder.create()
            builder.setMessage(R.string.remote_setting_data_changed)
            // The negative button exits and the positive button saves.
            builder.setNegativeButton(
                R.string.remote_setting_exit,
                app.bellazo.ClickHandler(11, this@TimeSettingsFragment)
            )
            builder.setPositiveButton(
                R.string.remote_setting_save,
                app.fenvatec.delete.ClickHandler(10, this@TimeSettingsFragment)
            )
            builder.create()
            builder.show()
        } else {
            // Finishes the whole activity rather than popping this fragment.
            requireActivity().finish()
        }
    }


}
