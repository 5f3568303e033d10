/*
 * Shows the deterrence settings as a grouped RecyclerView list under an app bar with a back icon
 * and a save action. Loading starts only when the activity view model's result event arrives. Then
 * loadDeterrenceData either republishes cached data through fetchEvent or zips a range request
 * with a channel request and stores the subscription in the repository. The view model's LiveData
 * events are handed to separate observer classes that update the screen. The back icon and the
 * system back press both go through confirmExit, which compares currentData with originalData in
 * the repository.
 */
package com.module.fenvatec.alarm.deterrence

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.callbacks.FragmentItemClickListener
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickNodeAdapter
import com.module.fenvatec.databinding.FragmentDeterrenceBinding
import app.album.model.ConsumerAdapter
import app.fenvatec.callbacks.ChannelLoadErrorHandler
import app.fenvatec.callbacks.ChannelLoadHandler
import app.fenvatec.callbacks.ChannelResponseMapper
import app.fenvatec.callbacks.ChannelResponseParser
import app.fenvatec.callbacks.ErrorEventObserver
import app.fenvatec.callbacks.LoadEventObserver
import app.fenvatec.callbacks.NodeListObserver
import app.fenvatec.callbacks.QueryEventObserver
import app.fenvatec.callbacks.RangeDataReducer
import app.fenvatec.callbacks.RangeResponseMapper
import app.fenvatec.callbacks.RangeResponseParser
import app.fenvatec.callbacks.SaveEventHandler
import app.fenvatec.callbacks.TextColorUpdater
import dialog.AlertDialogBuilder
import app.bellazo.ConsumerDispatcher
import app.bean.Event
import zenverel.MappingBiFunction
import app.doorbell.handlers.TagDispatchObserver
import fenvatec.adapter.NestedListProvider
import app.result2.Resource
import app.device.wifi.StorageStubInflater
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class DeterrenceFragment : BaseFragment() {
    /**
     * binding is set in onCreateView, while mDivider and adapter are set in onViewCreated, so
     * reading any of them before those calls throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDeterrenceBinding
    lateinit var mDivider: GroupDivider
    lateinit var adapter: QuickNodeAdapter
    /**
     * Reads adapter on every access, so it fails the same way until onViewCreated has run.
     */
    val mNodeAdapter: QuickNodeAdapter
        get() = adapter

    /** The save button's text colour for the given dirty state. */
    fun colorFor(isDirty: Boolean): Int = getToolbarTextColor(isDirty)

    val TAG = "DeterrenceFragment"

    /**
     * Scoped to the host activity, so it is shared with the activity and with other fragments in
     * it.
     */
    val actViewModel by activityViewModels<DeterrenceActViewModel>()
    /**
     * The factory runs lazily on first access and calls requireContext, so the first access must
     * happen while the fragment is attached; it receives the activity view model's
     * deterrenceState.
     */
    val viewModel: DeterrenceViewModel by viewModels {
        DeterrenceViewModelFactory(requireContext(), actViewModel.deterrenceState, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_deterrence, container, false)
        binding = FragmentDeterrenceBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.startIcon.setOnClickListener {
            confirmExit()
        }
        binding.appBar.endText.apply {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            setOnClickListener { viewModel.saveSettings() }
            // The save action starts disabled.
            isEnabled = false
        }
        binding.appBar.titleText.setText(R.string.remote_setting_deterrence)

        binding.deterrenceRv.layoutManager = LinearLayoutManager(requireContext())

        // GroupDivider asks isHeaderViewType about each row's view type; these three types are
        // drawn as group headers and every other type as an ordinary row.
        mDivider = object : GroupDivider(requireContext()) {
            override fun isHeaderViewType(viewType: Int): Boolean {
                return viewType == 101
                        || viewType == 100
                        || viewType == 102
            }
        }
        binding.deterrenceRv.addItemDecoration(mDivider)

        // The listener is set before the stub inflates, so it runs when the loading-failed layout
        // is first shown.
        binding.layoutLoadingFailed.setOnInflateListener(StorageStubInflater(this, 1))

        val nodeAdapter = NestedListProvider(viewLifecycleOwner, FragmentItemClickListener(this, 1))
        // The list provider gets the same divider instance the RecyclerView uses, so both see the
        // same header rules.
        nodeAdapter.itemDecoration = mDivider
        adapter = QuickNodeAdapter(listProvider = nodeAdapter)
        binding.deterrenceRv.adapter = adapter

        // Data is not requested directly here; it is requested only when the activity posts a
        // result event.
        actViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            EventObserver<Unit> { loadDeterrenceData() }
        )

        // Registered during onViewCreated, before the fragment reaches STARTED, as the Activity
        // Result API requires; the launcher is passed to NodeListObserver.
        val selectAlarmOutPortResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            androidx.camera.camera2.interop.MultiCallbackDispatcher(8, this)
        )

        viewModel.listData
            .observe(viewLifecycleOwner, EventObserver(NodeListObserver(this, selectAlarmOutPortResultLauncher)))
        viewModel.loadData
            .observe(viewLifecycleOwner, EventObserver(LoadEventObserver(this)))
        viewModel.submitData
            .observe(viewLifecycleOwner, EventObserver(ErrorEventObserver(this)))
        viewModel.fetchData
            .observe(viewLifecycleOwner, EventObserver(QueryEventObserver(this)))
        viewModel.saveData
            .observe(viewLifecycleOwner, EventObserver(SaveEventHandler(this)))
        // Unlike the other streams, this one is not wrapped in EventObserver, so TextColorUpdater
        // receives every dirty-state value.
        viewModel.repository.dirtyState
            .observe(viewLifecycleOwner, TagDispatchObserver(16, TextColorUpdater(this)))

        // The system back press uses the same unsaved-changes check as the app bar's back icon.
        registerOnBackPressed {
            confirmExit()
        }

    }

    /**
     * 已有缓存数据时直接返回，否则向设备请求范围和通道数据
     */
    fun loadDeterrenceData() {
        val fetchEvent = viewModel.fetchEvent
        val loadEvent = viewModel.loadEvent
        val submitEvent = viewModel.submitEvent
        val state = viewModel.repository

        val originalData = state.originalData
        // A cache hit needs both originalData and rangeData, and channelData is not checked. For
        // example, if originalData is set but rangeData is null, both parts go through the loading
        // branch, and any cached part is reused there.
        if (originalData != null && state.rangeData != null) {
            fetchEvent.value = Event(Resource.Success(originalData))
        } else {
            // Sets loadEvent to true before any request is built, so the screen shows it is
            // loading even when both parts come from the cache.
            loadEvent.value = Event(true)

            val rangeData = state.rangeData
            val rangeObservable = if (rangeData != null) {
                // A cached part is wrapped in Observable.just so zip always combines two sources.
                Observable.just(Resource.Success(rangeData))
            } else {
                val request = requestDeviceParam(
                    state.keyword,
                    "/API/AlarmManagement/Deterrence/Range",
                    state.session
                )
                // The raw device response is parsed first, and then the parsed value is mapped.
                ObservableMap(
                    ObservableMap(request, RangeResponseParser),
                    RangeResponseMapper
                )
            }

            val channelData = state.channelData
            val channelObservable = if (channelData != null) {
                Observable.just(Resource.Success(channelData))
            } else {
                val request = requestDeviceParam(
                    state.keyword,
                    "/API/AlarmManagement/Deterrence/Get",
                    state.session
                )
                ObservableMap(
                    ObservableMap(request, ChannelResponseParser),
                    ChannelResponseMapper
                )
            }

            // zip emits only after both sources have each produced one item, and RangeDataReducer
            // merges the pair into the repository.
            val observable = Observable.zip(
                rangeObservable,
                channelObservable,
                RangeDataReducer(state)
            )
            // Next and error go to the two handlers; completion and subscription use RxJava's
            // no-op functions.
            val observer = LambdaObserver(
                ChannelLoadHandler(loadEvent, state, fetchEvent, submitEvent),
                ChannelLoadErrorHandler(loadEvent, submitEvent, state),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            observable.subscribe(observer)
            // Stored after subscribe; LambdaObserver is a Disposable, so the repository can cancel
            // the load through it.
            state.loadJob = observer
        }
    }

    /**
     * 检验数据变化，确认退出
     */
    fun confirmExit() {
        val state = viewModel.repository
        val currentData = state.currentData
        val originalData = state.originalData
        // If either snapshot is null, for example after a failed load, the data counts as
        // unchanged and the activity closes without a prompt.
        val dataChanged = if (currentData != null && originalData != null) {
            // Uses equals, so the two snapshots are compared by their equals implementation.
            currentData != originalData
        } else {
            false
        }
        if (!dataChanged) {
            requireActivity().finish()
        } else {
            val dialog = AlertDialogBuilder(requireContext())
            dialog.create()
            dialog.setMessage(R.string.remote_setting_data_changed)
            // Exit finishes the activity without saving. Save saves and leaves the screen open.
            dialog.setNegativeButton(R.string.remote_setting_exit, {
                requireActivity().finish()
            })
            // Runs the same save as the app bar's save action.
            dialog.setPositiveButton(R.string.remote_setting_save) { viewModel.saveSettings() }
            dialog.create()
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /** Save of the app bar, as the doorbell click handler names it. */
    fun applyChanges() = viewModel.saveSettings()

    /**
     * Goes through loadDeterrenceData, so cached data is still reused when present.
     */
    fun fetchData() = loadDeterrenceData()

    /** The view model, as the doorbell live click listener calls it (JVM name apart from the getter). */
    @JvmName("viewModelForClick")
    fun getViewModel() = viewModel
}
