/*
 * Shows and edits one channel's pedestrian and vehicle detection settings. Opening the view wires
 * the app bar, the detection switch and a schedule list, then loads the channel from the
 * repository's cache or from two device requests that are zipped and merged into the repository.
 * Results come back as one-shot events on the view model's LiveData, each passed to a helper
 * observer that gets this fragment. Saving goes through the view model, and leaving with unsaved
 * changes first asks whether to save or exit.
 */
package com.module.fenvatec.event.zaltarix

import android.app.Activity
import common.requestDeviceParam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager


import app.zaltarix.observers.AdapterListObserver
import app.zaltarix.observers.DataLoadErrorHandler
import app.zaltarix.observers.DataLoadResultHandler
import app.zaltarix.observers.DataResponseMapper
import app.zaltarix.observers.DetectionDataObserver
import app.zaltarix.observers.EmptyStateObserver
import app.zaltarix.observers.LoadingStateObserver
import app.zaltarix.observers.PedestrianDataParser
import app.zaltarix.observers.PedestrianSaveResultHandler
import app.zaltarix.observers.PedestrianSwitchListener
import app.zaltarix.observers.PedestrianTextColorListener
import app.zaltarix.observers.RangeDataParser
import app.zaltarix.observers.RangeDataUpdater
import app.zaltarix.observers.RangeResponseMapper

import app.bean.Event
import app.result2.Resource
import app.list.items.ItemBase
import com.chad.library.adapter.base.entity.MultiItemEntity

import io.reactivex.rxjava3.internal.functions.Functions

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver

import dialog.AlertDialogBuilder


import app.connection.DataApiManager

import io.reactivex.rxjava3.core.Observable

import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentZaltaRixBinding

class PedVehicleFragment : BaseRemoteSmartFragment() {

    /**
     * Scoped to the activity, so its setting outlives this fragment and is shared with the
     * activity.
     */
    val actViewModel by activityViewModels<PedVehicleActViewModel>()
    /**
     * Scoped to this fragment; its factory reads actViewModel.setting, so the activity view model
     * is created first.
     */
    val viewModel by viewModels<PedVehicleViewModel>(
        ownerProducer = { this },
        factoryProducer = { PedVehicleViewModelFactory(actViewModel.setting, this) }
    )

    /**
     * Set in onCreateView, so anything that touches the views must run after the view exists.
     */
    lateinit var binding: FragmentZaltaRixBinding
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mSimpleItemAdapter: SimpleItemAdapter
    /**
     * One divider instance is added to the recycler and also handed to mAdapter.
     */
    private lateinit var mDivider: PedestrianDivider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentZaltaRixBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appBar.titleText.setText(R.string.remote_setting_smart_detection_pedestrian_vehicle_title)
            // The back arrow finishes at once and skips the unsaved-changes check that the system
            // back press makes.
            appBar.startLayout.setOnClickListener { requireActivity().finish() }
            appBar.endText.apply {
                setText(R.string.remote_setting_save)
                isVisible = true
                setOnClickListener { viewModel.applyChannelSetting() }
            }.isEnabled = false
            // Runs before the observers below are attached; with cached data it sets channel at
            // once, and LiveData still delivers that latest value when observation starts.
            loadChannelData()
            layoutLoadingFailed.setOnInflateListener { _, _ -> }
            // One toggle both hides or shows the content and records the new state in the view
            // model.
            switchMotionDetection.setOnCheckedChangeListener { _, newState ->
                setContentVisibility(newState)
                viewModel.pedEnabled = newState
            }
            rvSchedules.layoutManager = LinearLayoutManager(requireContext())
            mDivider = PedestrianDivider(requireContext())
            rvSchedules.addItemDecoration(mDivider)
            // Built with null arguments, then given the simple adapter and the divider below.
            mAdapter = QuickItemAdapter(null, null).also {
                rvSchedules.adapter = it
            }
            mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner).apply {
                mAdapter.simpleAdapter = this
                mAdapter.itemDecoration = mDivider
                addChildClickViewIds(R.id.iv_check, R.id.tv_check)
                // Both child views set the same row: the icon passes true, the text passes false.
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        R.id.iv_check -> viewModel.setChecked(position, true)
                        R.id.tv_check -> viewModel.setChecked(position, false)
                        else -> {}
                    }
                }
            }
            // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
            // added again each time the view is recreated.
            viewModel.save.observe(viewLifecycleOwner, EventObserver(PedestrianSwitchListener(this@PedVehicleFragment)))
            viewModel.repository.pedEnabledLive.observe(viewLifecycleOwner, Observer(PedestrianTextColorListener(this@PedVehicleFragment)))
            // A confirmed result from that activity reloads the channel data.
            val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Other result codes leave the screen as it is.
                if (it.resultCode == Activity.RESULT_OK) loadChannelData()
            }
            // The event's list is cast to ItemBase items and handed over with the launcher above.
            viewModel.channelList.observe(viewLifecycleOwner, EventObserver<List<MultiItemEntity>> { AdapterListObserver(this@PedVehicleFragment, launcher)(it as List<ItemBase<*>>) })
            viewModel.loading.observe(viewLifecycleOwner, EventObserver(LoadingStateObserver(this@PedVehicleFragment)))
            viewModel.error.observe(viewLifecycleOwner, EventObserver(EmptyStateObserver(this@PedVehicleFragment)))
            viewModel.channel.observe(viewLifecycleOwner, EventObserver(DetectionDataObserver(this@PedVehicleFragment)))
            viewModel.empty.observe(viewLifecycleOwner, EventObserver(PedestrianSaveResultHandler(this@PedVehicleFragment)))
            registerOnBackPressed {
                // Leave at once when nothing differs from the loaded settings
                val repository = viewModel.repository
                val selectedChannel = repository.selectedChannel
                // A null selection means nothing was loaded, so there is nothing to lose.
                if (selectedChannel == null || selectedChannel == repository.originalChannel) {
                    requireActivity().finish()
                } else {
                    showExitDialog()
                }
            }
        }
    }

    /**
     * Takes a fast path when cached, otherwise requests only the missing parts and reports through
     * the loading, error and channel events.
     */
    private fun loadChannelData() {
        val viewModel = viewModel
        val channelState = viewModel.channel
        val loadingState = viewModel.loading
        val errorState = viewModel.error
        val repository = viewModel.repository
        val selectedChannel = repository.selectedChannel
        // Needs both a selected channel and range data; deviceData is not checked here.
        if (selectedChannel != null && repository.rangeData != null) {
            channelState.value = Event(Resource.Success(selectedChannel))
            return
        }
        // Loading is only signalled when a request path is taken.
        loadingState.value = Event(true)
        // Cached parts are reused, missing ones are requested; both results are merged into the repository
        val rangeSource = repository.rangeData?.let { Observable.just(Resource.Success(it)) } ?: run {
            DataApiManager.apiManager
            // The range reply goes through RangeDataParser and then RangeResponseMapper.
            ObservableMap(
                ObservableMap(requestDeviceParam(repository.channelName, "/API/AlertDetection/PDVDDetection/Range", repository.channelKeys), RangeDataParser),
                RangeResponseMapper
            )
        }
        val dataSource = repository.deviceData?.let { Observable.just(Resource.Success(it)) } ?: run {
            DataApiManager.apiManager
            // Same chain as the range request, on the Get path with PedestrianDataParser and
            // DataResponseMapper.
            ObservableMap(
                ObservableMap(requestDeviceParam(repository.channelName, "/API/AlertDetection/PDVDDetection/Get", repository.channelKeys), PedestrianDataParser),
                DataResponseMapper
            )
        }
        // Zip waits for one item from each source, so a cached part, emitted at once through
        // Observable.just, is paired with the fetched one before RangeDataUpdater writes both into
        // the repository. Results go to DataLoadResultHandler, errors to DataLoadErrorHandler, and
        // the completion and subscribe callbacks do nothing.
        Observable.zip(rangeSource, dataSource, RangeDataUpdater(repository)).subscribe(
            LambdaObserver(
                DataLoadResultHandler(loadingState, repository, errorState, channelState),
                DataLoadErrorHandler(loadingState, errorState, repository),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }

    /** The same as [setContentVisibility]. */
    fun updateSwitchState(show: Boolean) = setContentVisibility(show)

    /**
     * The recycler and the settings block are always shown or hidden together.
     */
    private fun setContentVisibility(show: Boolean) {
        binding.rvSchedules.isVisible = show
        binding.layoutSettings.isVisible = show
    }

    /**
     * The save prompt is the same dialog as the unsaved-changes exit prompt.
     */
    fun showSaveDialog() = showExitDialog()

    /**
     * Public entry to the same cached-or-fetch load.
     */
    fun reload() = loadChannelData()

    /**
     * The negative button finishes the activity without saving, while the positive one only calls
     * applyChannelSetting and does not close the screen itself.
     */
    private fun showExitDialog() {
        AlertDialogBuilder(requireContext()).apply {
            hideTitle()
            setMessage(R.string.remote_setting_data_changed)
            setNegativeButton(R.string.remote_setting_exit) {
                requireActivity().finish()
            }
            setPositiveButton(R.string.remote_setting_save) { viewModel.applyChannelSetting() }
            create()
            show()
        }
    }

    /**
     * Answers false for every view type, so GroupDivider never treats a row as a header.
     */
    private class PedestrianDivider(context: Context) : GroupDivider(context) {
        override fun isHeaderViewType(viewType: Int): Boolean = false
    }
}
