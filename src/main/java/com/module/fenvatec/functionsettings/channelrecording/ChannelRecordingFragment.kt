/*
 * Shows and edits a device's continuous recording settings per channel, reading them through the
 * view model's repository and reporting results back through LiveData events. onViewCreated builds
 * the list, starts loadData, then attaches observers whose handler objects react to items, load
 * state, errors, query results, save state and change flags. loadData uses the range and data
 * cached in the repository when both exist and otherwise fetches whatever is missing from the
 * device, joining the two results. Schedules are edited in TimeScheduleActivity through
 * scheduleLauncher, and what it returns goes into viewModel.updateScheduleResult. Back presses go
 * through handleExit, which asks before leaving while there are unsaved changes.
 */
package com.module.fenvatec.functionsettings.channelrecording

import common.requestDeviceParam

import fenvatec.adapter.SharedAdapterNestedListProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import core.rx.CallbackConsumer
import app.ui.click.ClickRouter
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickNodeAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentRecordingBinding
import com.module.fenvatec.schedule.TimeScheduleActivity
import app.fenvatec.delete.ClickHandler
import app.fenvatec.delete.RemoteSettingConfig
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.core.Observable
import listener.DialogClickHandler
import app.nvr.playback.ObserverAdapter
import app.fenvatec.listeners.BiFunctionAdapter
import app.fenvatec.listeners.QueryEventHandler
import app.fenvatec.listeners.ChannelRecordingDataParser
import app.fenvatec.listeners.ResponseDataMapper
import app.fenvatec.listeners.ItemChildClickHandler
import recording.ItemsEventHandler
import app.fenvatec.listeners.ErrorEventHandler
import app.fenvatec.listeners.ChannelRecordingRangeParser
import app.fenvatec.listeners.ResponseResultMapper
import app.fenvatec.listeners.RecordingDataHandler
import app.fenvatec.listeners.RecordingErrorHandler
import app.fenvatec.listeners.RecordingRangeMerger
import app.fenvatec.listeners.SaveEventHandler
import app.fenvatec.listeners.ChannelRecordingButtonUpdater
import app.fenvatec.listeners.LoadEventLogger
import app.result2.Resource
import app.device.wifi.ClickableStubInflater
import app.bellazo.ConsumerDispatcher
import app.ipc.ui2.ClickActionHandler

class ChannelRecordingFragment : BaseFragment() {
    val TAG = "ChannelRecordingFragment"


    private val actViewModel: ChannelRecordingActViewModel by activityViewModels()
    /**
     * The fragment-scoped view model is built by RecordViewModelFactory from the activity-scoped
     * view model's recordingSettings, so both screens' models must be resolvable when viewModel is
     * first touched.
     */
    val viewModel: ChannelRecordingViewModel by viewModels(
        ownerProducer = { this@ChannelRecordingFragment },
        factoryProducer = { RecordViewModelFactory(actViewModel.recordingSettings, this@ChannelRecordingFragment) }
    )
    lateinit var binding: FragmentRecordingBinding
    lateinit var nodeAdapter: QuickNodeAdapter
    lateinit var itemAdapter: SimpleItemAdapter
    lateinit var divider: GroupDivider
    private val tag = ChannelRecordingFragment::class.java.simpleName

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. A result other than RESULT_OK, or one with no intent, changes
     * nothing.
     */
    private val scheduleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            intent?.let {
                val bundle = it.getBundleExtra("SCHEDULE_BUNDLE")
                // A missing bundle or missing key gives an empty list, which is still passed to
                // updateScheduleResult, so the view model receives an empty schedule rather than
                // nothing.
                val schedules = bundle?.getParcelableArrayList<Parcelable>("SCHEDULE_DATA").orEmpty()
                Log.d(tag, "scheduleSize:${schedules.size}")
                viewModel.updateScheduleResult(schedules)
            }

        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecordingBinding.inflate(inflater, container, false)
        // The inflate listener is set before the stub is inflated so it sees the inflated view.
        binding.stub.setOnInflateListener(ClickableStubInflater(this, 3))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startIcon.setOnClickListener(ClickRouter(25, this))
        binding.appBar.titleText.setText(R.string.remote_setting_continuous_recoding)

        binding.appBar.endText.apply {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            setOnClickListener(ClickActionHandler(27, this@ChannelRecordingFragment))
            // Save starts disabled; the changed LiveData observed below is handled by
            // ChannelRecordingButtonUpdater.
            isEnabled = false
        }

        divider = object : GroupDivider(requireContext()) {
            // view type 100 marks the group headers
            override fun isHeaderViewType(viewType: Int) = viewType == 100
        }
        binding.recyclerView.addItemDecoration(divider)

        val nodeInnerClickListener = ItemChildClickHandler(this, 0)
        itemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        // Every nested list gets the same divider and the same itemAdapter instance through this
        // provider.
        val nodeNestedListsProvider = SharedAdapterNestedListProvider()
        nodeNestedListsProvider.run {
            itemDecoration = divider
            adapter = itemAdapter
        }
        nodeAdapter = QuickNodeAdapter(nodeNestedListsProvider)
        nodeAdapter.run {
            // Only taps on the schedule delete icon are routed to nodeInnerClickListener; other
            // child views inside a node do not trigger it.
            addChildClickViewIds(R.id.iv_schedule_delete)
            setOnItemChildClickListener(nodeInnerClickListener)
        }

        binding.recyclerView.adapter = nodeAdapter

        // loadData runs before the observers are attached, which still works because LiveData
        // hands its latest value to an observer when it is attached with an active lifecycle, so a
        // result set synchronously from cache is not lost.
        loadData()

        viewModel.items.observe(viewLifecycleOwner, EventObserver(ItemsEventHandler(this)))
        viewModel.toggleResult.observe(viewLifecycleOwner, EventObserver(LoadEventLogger(this)))

        viewModel.message.observe(viewLifecycleOwner, EventObserver(ErrorEventHandler(this)))

        viewModel.data.observe(viewLifecycleOwner, EventObserver(QueryEventHandler(this)))
        viewModel.saveState.observe(viewLifecycleOwner, EventObserver(SaveEventHandler(this)))
        viewModel.changed.observe(viewLifecycleOwner, ObserverAdapter(2, ChannelRecordingButtonUpdater(this)))

        // The system back action is sent to handleExit, so unsaved edits trigger the same prompt
        // as leaving in any other way.
        registerOnBackPressed {
            handleExit()
        }
    }


    override fun onResume() {
        super.onResume()
    }

    fun loadData() {
        showLoading(false)
        val model = viewModel
        val event = model.queryEvent
        val loadEvent = model.loadEvent
        val errorEvent = model.errorEvent
        val repository = model.repository
        val data = repository.data
        // The fast path needs both values cached. If only range is cached, for example, range
        // comes from Observable.just and data from the Get request, so only the missing part is
        // fetched.
        if (data != null && repository.range != null) {
            event.value = Event(Resource.Success(data))
        } else {
            // Loading is signalled before any request starts so the UI shows progress for the
            // whole fetch.
            loadEvent.value = Event(true)
            val range = repository.range
            val channels = repository.showTag
            val rangeObservable = if (range != null) {
                Observable.just(Resource.Success(range))
            } else {
                requestDeviceParam(repository.deviceId, "/API/FunctionSetting/ChannelContinuousRecording/Range", channels)
                    .map(ChannelRecordingRangeParser)
                    .map(ResponseResultMapper)
            }
            val savedData = repository.data
            val dataObservable = if (savedData != null) {
                Observable.just(Resource.Success(savedData))
            } else {
                requestDeviceParam(repository.deviceId, "/API/FunctionSetting/ChannelContinuousRecording/Get", channels)
                    .map(ChannelRecordingDataParser)
                    .map(ResponseDataMapper)
            }
            // zip emits only after both sources have produced a value, combining them with
            // RecordingRangeMerger; an error from either source goes to RecordingErrorHandler
            // instead. The Disposable is kept on the repository.
            repository.loadSubscription = Observable.zip(
                rangeObservable,
                dataObservable,
                RecordingRangeMerger(repository)
            ).subscribe(
                RecordingDataHandler(loadEvent, repository, event, errorEvent),
                RecordingErrorHandler(loadEvent, errorEvent, repository)
            )
        }
    }

    fun launchScheduleActivity(schedules: List<Parcelable>) {
        val intent = Intent(requireContext(), TimeScheduleActivity::class.java)
        val scheduleBundle = Bundle()
        scheduleBundle.putString(
            "SCHEDULE_TITLE",
            getString(R.string.remote_setting_continuous_recording_schedule)
        )
        // An empty schedule list leaves SCHEDULE_DATA out of the bundle entirely.
        if(schedules.isNotEmpty()) {
            scheduleBundle.putParcelableArrayList("SCHEDULE_DATA", schedules as ArrayList<Parcelable>)
        }
        // Limits come from the range entry for RemoteSettingConfig.channelTag and, for times, from
        // the first schedule item only. With no range cached the defaults apply: 8 schedules,
        // start minimum 0, end maximum 23 * 60 + 59 = 1439 minutes, which is 23:59.
        val scheduleContract = viewModel.repository.range
        val channelRecording = scheduleContract?.channelInfo?.items?.get(RemoteSettingConfig.channelTag)
        scheduleBundle.putInt("SCHEDULE_MAX_COUNT", channelRecording?.scheduleList?.maxSize ?: 8)
        scheduleBundle.putInt("SCHEDULE_START_TIME_MIN", channelRecording?.scheduleList?.items?.let {
            it[0]
        }?.startTime?.min ?: 0)
        scheduleBundle.putInt("SCHEDULE_END_TIME_MAX", channelRecording?.scheduleList?.items?.let {
            it[0]
        }?.endTime?.max ?: 23 * 60 + 59)
        intent.putExtra("SCHEDULE_BUNDLE", scheduleBundle)
        scheduleLauncher.launch(intent)
    }

    fun handleExit() {
        // With pending changes the user chooses between exiting without saving and saving; with
        // none the hosting activity finishes immediately.
        if (viewModel.hasChanges()) {
            AlertDialogBuilder(requireContext()).apply {
                create()
                setMessage(R.string.remote_setting_data_changed)
                setNegativeButton(R.string.remote_setting_exit, DialogClickHandler(1, this@ChannelRecordingFragment))
                setPositiveButton(R.string.remote_setting_save, ClickHandler(3, this@ChannelRecordingFragment))
                create()
                show()
            }
        } else {
            requireActivity().finish()
        }
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
