/*
 * Runs the power management settings screen: it fills a nested list from view model items, loads
 * device data, and ties the Save button to the state held by the view model. The fragment view
 * model is built from the activity-scoped powerState, and loadData, confirmExit and the observers
 * all read that repository. loadData either republishes cached data or zips a range request with a
 * channel request, then sends the result or error to handlers that update the events. Back presses
 * go through confirmExit. The selection menu handler calls back into showSelectionMenu to pick
 * clip length or alarm interval values.
 */
package com.module.fenvatec.functionsettings.powermanagement

import app.fenvatec.listeners.ItemChildClickHandler
import common.requestDeviceParam

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.bean.PowerManageChannelData
import com.module.fenvatec.bean.PowerManageRangeData
import com.module.fenvatec.databinding.PowerManageFragmentBinding
import com.obrora.uikit.dialog.menu.MenuDialog
import dialog.AlertDialogBuilder
import app.bean.Event
import app.fenvatec.powermanage.ChannelRangeMerger
import powermanage.LoadErrorHandler
import powermanage.LoadResultHandler
import app.fenvatec.powermanage.ParseRangeResponse
import app.fenvatec.powermanage.PowerChannelParser
import app.fenvatec.powermanage.PowerResponseMapper
import app.fenvatec.powermanage.ResponseToResult
import powermanage.SelectionMenuListener
import app.result2.Resource
import io.reactivex.rxjava3.core.Observable
import util.ResourceUtils
import com.module.remotesetting.functionsettings.powermanagement.ViewModelFactory
import com.module.remotesetting.functionsettings.powermanagement.PowerSizeUpdater

class PowerManageFragment : BaseFragment() {

    lateinit var binding: PowerManageFragmentBinding
    private lateinit var quickAdapter: QuickItemAdapter
    private lateinit var simpleItemAdapter: SimpleItemAdapter
    private lateinit var divider: PowerManageDivider

    /**
     * Scoped to the host activity, so its powerState and skipPowerMode flag outlive this
     * fragment's view.
     */
    private val actViewModel: PowerManageActViewModel by activityViewModels()

    /**
     * The factory receives the activity-scoped powerState, so this view model works on state kept
     * at activity level.
     */
    val viewModel: PowerManageViewModel by viewModels {
        ViewModelFactory(actViewModel.powerState, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.power_manage_fragment, container, false)
        binding = PowerManageFragmentBinding.bind(root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // When skipPowerMode is set, each resume recomputes the dirty state, which in turn drives
        // the Save button through isDataDirty.
        if (actViewModel.skipPowerMode) {
            actViewModel.powerState.updateDirty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.let { bar ->
            bar.startIcon.setOnClickListener {
                requireActivity().finish()
            }
            bar.titleText.setText(R.string.remote_setting_power_management)
            bar.endText.apply {
                visibility = View.VISIBLE
                setText(R.string.remote_setting_save)
                setOnClickListener { viewModel.saveSettings() }
                // Save starts disabled. It is enabled by the dirty flag, by a save result that is
                // not Success, or when the failure layout is first inflated.
                isEnabled = false
            }
        }

        binding.powerManageRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        divider = PowerManageDivider(requireContext())
        // The same divider instance is both attached to the RecyclerView and handed to the outer
        // adapter.
        binding.powerManageRecyclerview.addItemDecoration(divider)
        quickAdapter = QuickItemAdapter(null, null).apply {
            itemDecoration = divider
        }
        binding.powerManageRecyclerview.adapter = quickAdapter

        simpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        // The outer adapter wraps the inner one. The items observer below gives it a single entry:
        // the inner adapter's data.
        quickAdapter.simpleAdapter = simpleItemAdapter
        // Only clicks on these two child views reach the child click handler.
        simpleItemAdapter.addChildClickViewIds(R.id.round_rect_cl, R.id.iv_edit)
        // A mode card selects its mode; its edit icon also opens the custom mode page.
        simpleItemAdapter.setOnItemChildClickListener(ItemChildClickHandler(this, 1))
        // This runs once, when the failure stub is inflated, and leaves Save enabled.
        binding.layoutLoadingFailed.setOnInflateListener { _, _ ->
            binding.appBar.let {
                it.endText.isEnabled = true
            }
        }
        loadData()
        // Each new item list refreshes the inner adapter first, then replaces the outer list with
        // a one-element list built from that data.
        viewModel.items.observe(viewLifecycleOwner) {
            simpleItemAdapter.updateItems(it)
            quickAdapter.replaceAll(listOf(simpleItemAdapter.data))
        }
        viewModel.clipLengthOptions.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateClipLengthValue()
        })
        // A true value shows the status overlay and starts the progress animation. False stops the
        // animation and hides the overlay.
        viewModel.loadState.observe(viewLifecycleOwner, EventObserver { isLoading ->
            when {
                isLoading -> {
                    binding.powerManageStatusFl.visibility = View.VISIBLE
                    binding.powerProgress.start()
                }

                else -> {
                    binding.powerProgress.stop()
                    binding.powerManageStatusFl.visibility = View.GONE
                }
            }
        })
        viewModel.loadStateView.observe(viewLifecycleOwner, EventObserver {
            // A stub still has a parent only before it is inflated, and setting it visible
            // inflates it. After that the stub is detached, so this branch is skipped.
            if (binding.layoutLoadingFailed.parent != null) {
                binding.layoutLoadingFailed.visibility = View.VISIBLE
            }
            binding.powerManageStatusFl.visibility = View.GONE
        })
        viewModel.powerData.observe(viewLifecycleOwner, EventObserver {
            viewModel.updateClipValue(it)
        })
        // powerSize changes are handled by a PowerSizeUpdater bound to this fragment.
        viewModel.powerSize.observe(viewLifecycleOwner, PowerSizeUpdater(this)::invoke)
        // For example, a Success result disables Save and backs up the data, while any other
        // result re-enables Save so the user can retry. The overlay is hidden in both cases.
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver { result ->
            binding.appBar.endText.isEnabled = result !is Resource.Success
            binding.powerManageStatusFl.visibility = View.GONE
            if (result is Resource.Success) {
                viewModel.backupData()
            }
        })
        // This observer is plain rather than an EventObserver, so each dirty value directly sets
        // whether Save is enabled.
        viewModel.powerState.isDataDirty.observe(viewLifecycleOwner) { isDirty ->
            binding.appBar.endText.let { textview ->
                textview.isEnabled = isDirty
            }
        }
        // Back presses never finish the activity directly. They go through the unsaved-changes
        // check.
        this.registerOnBackPressed {
            confirmExit()
        }
    }

    /**
     * If powerData and rangeData are both cached, Success(powerData) is published on dataEvent
     * with no request. Otherwise each half comes either from its cache or from its own device
     * request. For example, cached rangeData with no channelData sends only the Get request. Both
     * halves are zipped through ChannelRangeMerger, and the outcome goes to the result or error
     * handler.
     */
    fun loadData() {
        val model = viewModel
        val event = model.dataEvent
        val loadEvent = model.loadEvent
        val errorEvent = model.errorEvent
        val repository = model.powerState
        val powerData = repository.powerData
        if (powerData != null && repository.rangeData != null) {
            // Both parts are already cached, publish them without a request
            event.value = Event(Resource.Success(powerData))
        } else {
            // This raises the loading state before any request starts. The handlers receive
            // loadEvent so they can lower it again.
            loadEvent.value = Event(true)
            val rangeData = repository.rangeData
            val channels = repository.channels
            val rangeObservable: Observable<Resource<PowerManageRangeData>> = if (rangeData != null) {
                Observable.just(Resource.Success(rangeData))
            } else {
                DataApiManager.apiManager
                val request = requestDeviceParam(repository.selectedChannel, "/API/FunctionSetting/PowerManagement/Range", channels)
                // The raw response is parsed, then wrapped as a Resource, so the zip sees the same
                // type as the cached branch.
                ObservableMap(ObservableMap(request, ParseRangeResponse), ResponseToResult)
            }
            val channelData = repository.channelData
            val channelObservable: Observable<Resource<PowerManageChannelData>> = if (channelData != null) {
                Observable.just(Resource.Success(channelData))
            } else {
                DataApiManager.apiManager
                val request = requestDeviceParam(repository.selectedChannel, "/API/FunctionSetting/PowerManagement/Get", channels)
                ObservableMap(ObservableMap(request, PowerChannelParser), PowerResponseMapper)
            }
            // Zip emits only once both sources have emitted. An error from either source goes to
            // LoadErrorHandler instead.
            val zipped = Observable.zip(rangeObservable, channelObservable, ChannelRangeMerger(repository))
            // Completion and subscription callbacks are empty; only the result and error handlers
            // act.
            val observer = LambdaObserver(
                LoadResultHandler(loadEvent, repository, event, errorEvent),
                LoadErrorHandler(loadEvent, errorEvent),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            zipped.subscribe(observer)
            // The observer is kept on the repository so the subscription can be disposed through
            // it.
            repository.disposable = observer
        }
    }

    /**
     * This compares the saved snapshot with the current data. If they differ, a dialog offers
     * Exit, which finishes, or Save, which calls saveSettings. If they are equal, or either is
     * null, the activity finishes at once.
     */
    fun confirmExit() {
        val repository = viewModel.powerState
        val savedData = repository.savedPowerData
        val currentData = repository.powerData
        val isChanged = if (savedData != null && currentData != null) {
            savedData != currentData
        } else {
            false
        }
        if (isChanged) {
            AlertDialogBuilder(requireContext()).apply {
                create()
                setMessage(R.string.remote_setting_data_changed)
                setNegativeButton(R.string.remote_setting_exit) { requireActivity().finish() }
                setPositiveButton(R.string.remote_setting_save) { viewModel.saveSettings() }
                create()
            }.show()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Holds the open menu. It is cleared on dismiss so the next call builds a fresh dialog.
     */
    var menuDialog: MenuDialog? = null

    /**
     * Position 1 lists clip durations and position 2 lists alarm intervals. Any other position
     * gets the clip length title and an empty list. Title and listener are set only when a dialog
     * is created, so a call while one exists only replaces its items.
     */
    fun showSelectionMenu(position: Int) {
        // The shared buffer is cleared and refilled each call, and this same list is passed to the
        // dialog.
        menuItems.clear()
        val title = when (position) {
            1 -> {
                menuItems.addAll(viewModel.clipDurationOptions)
                ResourceUtils.getString(R.string.remote_setting_powermanage_clip_length_min, null)
            }

            2 -> {
                menuItems.addAll(viewModel.alarmIntervalOptions)
                ResourceUtils.getString(R.string.remote_setting_powermanage_intervals_between, null)
            }

            else -> ResourceUtils.getString(R.string.remote_setting_powermanage_clip_length_min, null)
        }
        if (menuDialog == null) {
            menuDialog = MenuDialog(requireContext(), 17, false).apply {
                createDialog()
                setTitle(title)
                setVertical()
                setRightButton(R.string.dialog_cancel_text) {
                    // 取消控制，无需操作
                }
                // The listener receives the position and this fragment, so a selection can reach
                // back into the fragment.
                selectListener = SelectionMenuListener(position, this@PowerManageFragment)
                setOnDismissListener { menuDialog = null }
            }
        }
        menuDialog?.let { dialog ->
            dialog.setMenuItems(menuItems)
            // Repeat calls on a visible dialog just refresh the items instead of showing it again.
            if (!dialog.isShowing) {
                dialog.showDialog()
            }
        }
    }

    /**
     * A reused item buffer, filled by showSelectionMenu.
     */
    private val menuItems = ArrayList<String>()

    /** The outer list adapter, as the split handlers name it. */
    val mAdapter: QuickItemAdapter get() = quickAdapter

    companion object {
        /**
         * Forwards to the given fragment's instance method of the same name.
         */
        fun showSelectionMenu(position: Int, fragment: PowerManageFragment) = fragment.showSelectionMenu(position)
    }

}
