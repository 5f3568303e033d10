/*
 * Shows the continuous recording settings page: a title bar with a save button, a list built from
 * a QuickNodeAdapter, and a retry page for failed loads. loadData either reuses the settings and
 * range held in the repository or zips two device requests, skipping whichever part is already
 * cached. The zipped result goes to load and error handlers that write into the view model's
 * events. The fragment observes the view model's LiveData through handler objects, and handleExit
 * decides between a confirmation dialog and closing the activity. The repository comes from the
 * activity-scoped view model, so its cache and stored subscription are not tied to this fragment's
 * view.
 */
package com.module.fenvatec.functionsettings.continuousrecording

import common.requestDeviceParam

import app.connection.DataApiManager

import fenvatec.adapter.SharedAdapterNestedListProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickNodeAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentRecordingBinding
import sellevia.EventBus
import app.config.ConfigStore
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import recording.DataResponseMapper
import recording.ErrorEventHandler
import recording.LoadEventLogger
import recording.QueryEventHandler
import recording.SaveEventHandler
import recording.RecordingListObserver
import recording.StatusTextObserver
import androidx.lifecycle.Observer
import recording.RangeResponseMapper
import recording.RangeSelectionReducer
import recording.RecordingDataErrorHandler
import recording.RecordingDataLoadHandler
import recording.RecordingDataParser
import recording.RecordingRangeParser
import app.result2.Resource

/**
 * 连续录像设置页
 */
class RecordingFragment : BaseFragment() {

    /**
     * 绑定布局里的所有视图，包含标题栏、列表、状态页等。
     */
    lateinit var binding: FragmentRecordingBinding

    /**
     * Stays null until onViewCreated builds the adapter.
     */
    var adapter: QuickNodeAdapter? = null

    /**
     * Assigned in onViewCreated; the same instance is attached to the RecyclerView and handed to
     * the list provider.
     */
    private lateinit var mDivider: GroupDivider

    val TAG = "RecordingFragment"

    private val activityViewModel: RecordingActViewModel by activityViewModels()

    // 页面自己的 ViewModel，共享 Activity 级 ViewModel 持有的仓库
    val recordingViewModel: RecordingViewModel by viewModels {
        // The factory runs on the first access of recordingViewModel, which reads
        // activityViewModel, so the fragment must be attached by then.
        RecordViewModelFactory(activityViewModel.repository, this)
    }
    val viewModel: RecordingViewModel
        get() = recordingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecordingBinding.inflate(inflater, container)
        // The retry page is inflated only when showEmpty(true) first makes the stub visible; from
        // then on, clicking it runs loadData again.
        binding.stub.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener { loadData() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 标题栏初始化：返回、标题、保存按钮
        with(binding.appBar) {
            startIcon.setOnClickListener { handleExit() }
            titleText.setText(R.string.remote_setting_continuous_recoding)
            endText.apply {
                visibility = View.VISIBLE
                setText(R.string.remote_setting_save)
                setOnClickListener { recordingViewModel.saveRecordingData() }
                // 初始禁用保存。
                isEnabled = false
            }
        }

        // Returning false for every view type means the divider treats no row as a group header.
        mDivider = object : GroupDivider(requireContext()) {
            override fun isHeaderViewType(viewType: Int): Boolean = false
        }
        binding.recyclerView.addItemDecoration(mDivider)

        val adapter = SimpleItemAdapter(
            viewLifecycleOwner
        )
        val provider = SharedAdapterNestedListProvider().apply {
            this.adapter = adapter
            this.itemDecoration = mDivider
        }

        this.adapter = QuickNodeAdapter(provider)
        binding.recyclerView.adapter = this.adapter

        // Runs before the observers below are added, but LiveData keeps the latest value set here
        // and delivers it once each observer is registered.
        loadData()

        recordingViewModel.enableLiveData.observe(viewLifecycleOwner, EventObserver(LoadEventLogger(this)))
        recordingViewModel.recordingDataLiveData.observe(viewLifecycleOwner, EventObserver(ErrorEventHandler(this)))
        recordingViewModel.saveLiveData.observe(viewLifecycleOwner, EventObserver(QueryEventHandler(this)))
        recordingViewModel.saveResultLiveData.observe(viewLifecycleOwner, EventObserver(SaveEventHandler(this)))
        recordingViewModel.weekdayListLiveData.observe(viewLifecycleOwner, EventObserver(RecordingListObserver(this)))
        // Unlike the streams above, the dirty state is not wrapped in EventObserver. LiveData hands
        // its latest value to every new observer, including one added after the view is recreated.
        recordingViewModel.dirtyLiveData.observe(viewLifecycleOwner, Observer(StatusTextObserver(this)))

        // 返回键与标题栏返回按钮走同一套退出逻辑
        registerOnBackPressed { handleExit() }
    }

    override fun onResume() {
        super.onResume()
    }

    fun loadData() {
        showEmpty(false)
        val saveEvent = recordingViewModel.saveEvent
        val enableEvent = recordingViewModel.enableEvent
        val recordingDataEvent = recordingViewModel.recordingDataEvent
        val repo = recordingViewModel.repository
        val cachedData = repo.recordingData
        // The shortcut needs both caches. For example, with settings cached but no range, the code
        // falls through: the range is requested and the cached settings are wrapped in
        // Observable.just.
        if (cachedData != null && repo.rangeData != null) {
            // 已有缓存的录像设置和时间范围时直接使用
            saveEvent.value = Event(Resource.Success(cachedData))
            return
        }
        // Posted only on the request path; the cached shortcut above returns without it.
        enableEvent.value = Event(true)
        val cachedRange = repo.rangeData
        val rangeSource = if (cachedRange != null)
            Observable.just(Resource.Success(cachedRange))
        else {
            DataApiManager.apiManager
            val request = requestDeviceParam(
                repo.did,
                "/API/FunctionSetting/ContinuousRecording/Range",
                ArrayList()
            )
            // The raw response is parsed by RecordingRangeParser first, then RangeResponseMapper
            // turns the parsed value into the Resource passed to zip.
            ObservableMap(
                ObservableMap(request, RecordingRangeParser),
                RangeResponseMapper
            )
        }

        val dataSource = repo.recordingData
        val querySource = if (dataSource != null)
            Observable.just(Resource.Success(dataSource))
        else {
            DataApiManager.apiManager
            val request = requestDeviceParam(
                repo.did,
                "/API/FunctionSetting/ContinuousRecording/Get"
            )
            ObservableMap(
                ObservableMap(request, RecordingDataParser),
                DataResponseMapper
            )
        }

        // 时间范围和录像设置都返回后再合并
        val reducer = RangeSelectionReducer(repo)
        // zip emits only after both sources have produced a value, pairing the first of each. An
        // error from either source skips the reducer and goes to errorHandler.
        val combined = Observable.zip(rangeSource, querySource) { range, data -> reducer(range, data) }
        val loadHandler = RecordingDataLoadHandler(enableEvent, repo, saveEvent, recordingDataEvent)
        val errorHandler = RecordingDataErrorHandler(enableEvent, recordingDataEvent, repo)
        // onNext and onError go to the two handlers, while completion and subscription use empty
        // callbacks.
        val observer = LambdaObserver<Resource<*>>(
            { result -> loadHandler(result) },
            { error -> errorHandler(error) },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        combined.subscribe(observer)
        // The observer is itself the Disposable, so storing it in the repository lets the request
        // be disposed from there; each call replaces the reference stored before.
        repo.disposable = observer
    }

    /**
     * Alias of loadData, kept alongside fetchData and reloadRecording, which also just call it.
     */
    fun refreshData() = loadData()

    /** Shows or hides the page shown when loading failed. */
    fun showEmpty(show: Boolean) {
        // Setting VISIBLE inflates the stub the first time, which triggers the click listener set
        // in onCreateView.
        binding.stub.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun handleExit() {
        val viewModel = recordingViewModel
        val hasChanges = viewModel.hasUnsavedChanges()
        if (hasChanges) {
            // 有未保存的修改时弹出确认框。
            AlertDialogBuilder(requireContext()).run {
                create()
                setMessage(R.string.remote_setting_data_changed)
                // Exiting closes the activity without saving, while the positive button only saves
                // and leaves the page open.
                setNegativeButton(
                    R.string.remote_setting_exit
                ) { requireActivity().finish() }
                setPositiveButton(R.string.remote_setting_save) {
                    viewModel.saveRecordingData()
                }
                create()
                show()
            }
        } else {
            // 无修改时直接关闭页面。
            requireActivity().finish()
        }
    }

    /**
     * 通知录像计划引导页：设置为不再显示时发送空串，否则发送页面标题
     */
    fun showScheduleGuide() {
        val config = ConfigStore.getInstance()
        // A null ConfigStore instance or a missing key both count as not hidden, so the title is
        // sent.
        val isHidden =
            config?.getBoolean(
                "recording_guide_schedule_never_display",
                false
            ) ?: false
        if (isHidden) {
            // Both branches post a String on the same "SKIP_SCHEDULE_GUIDE_PAGE" channel, so the
            // receiver tells the two cases apart only by the payload.
            EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").post("")
        } else {
            val title =
                getString(R.string.remote_setting_continuous_recording_schedule)
            EventBus.get(String::class.java, "SKIP_SCHEDULE_GUIDE_PAGE").post(title)
        }
    }

    companion object {
        const val ZERO: Int = 0

        /** Loads the recording settings again. */
        fun reloadRecording(fragment: RecordingFragment) {
            // Lets code holding only a fragment reference trigger a reload; this is the same as
            // calling loadData directly.
            fragment.loadData()
        }
    }

    fun fetchData() = loadData()
}
