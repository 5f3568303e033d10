/*
 * Drives a schedule settings screen: a toolbar with back and save actions above a RecyclerView,
 * fed from a repository that is the activity-scoped view model's ringState, so cached range, ring
 * and saved data outlive this fragment's view. loadData either replays cached ring data or zips
 * the range and schedule requests, and handlers push the results into the view model's LiveData
 * events. The observers registered in onViewCreated turn those events back into UI changes. Edits
 * return through an activity result that replaces repository.ringData, and handleExit compares
 * ringData with savedData.
 */
package com.module.fenvatec.ralrinex

import common.requestDeviceParam

import android.app.Activity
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
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.GroupDivider
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.databinding.FragmentRalriNexBinding
import app.device.ui.FragmentInflateListener
import app.ralrinex.DeviceRingListObserver
import app.ralrinex.LoadEventHandler
import app.ralrinex.ErrorEventHandler
import app.ralrinex.QueryEventHandler
import app.ralrinex.SaveEventHandler
import app.ralrinex.ToolbarColorHandler
import app.ralrinex.DeviceRingResponseParser
import app.ralrinex.DeviceRingResponseMapper
import app.ralrinex.DeviceRingRangeHandler
import app.ralrinex.DeviceRingDataHandler
import app.ralrinex.DeviceRingErrorHandler
import app.ralrinex.ResponseMapper
import app.ralrinex.RangeDataParser
import app.singleton.SingletonHolder
import app.result2.Resource
import com.module.fenvatec.bean.DeviceRingData
import app.bean.Event
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction

class DeviceRingFragment : BaseFragment() {
    private lateinit var mDivider: GroupDivider

    lateinit var mAdapter: QuickItemAdapter

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below assumes the view
     * exists, including inside the activity-result callback.
     */
    var binding: FragmentRalriNexBinding? = null

    /**
     * Scoped to this fragment, but its repository comes from the activity-scoped view model, so
     * clearing this view model does not drop the repository's data.
     */
    val viewModel by viewModels<DeviceRingViewModel> {
        ViewModelFactory(activityViewModel.ringState, this)
    }

    private val activityViewModel by activityViewModels<DeviceRingActViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRalriNexBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.devRingToolbar.apply {
            startIcon.setOnClickListener { handleExit() }

            titleText.setText(R.string.remote_setting_chime_snooze)

            endText.apply {
                isVisible = true
                setText(R.string.remote_setting_save)
                setOnClickListener { viewModel.saveSchedule() }
                // Starts disabled; only the activity-result callback below enables it, after the
                // repository reports a change.
                isEnabled = false
            }
        }

        // Runs before the observers below are attached; LiveData keeps its latest value, so an
        // event set synchronously here still reaches them once the view lifecycle starts.
        loadData()

        // Registered in onViewCreated, before the fragment starts, as the result API requires; the
        // launcher is handed to the list observer.
        val requestLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any other result code, such as a cancel, leaves both the schedule and the save
                // button untouched.
                if (it?.resultCode == Activity.RESULT_OK) {
                    // the edited schedule comes back in the result (SCHEDULE_DATA), as on the other schedule pages
                    it.data?.getParcelableArrayListExtra<com.module.fenvatec.bean.ScheduleResponse>("SCHEDULE_DATA")?.let { list -> viewModel.repository.ringData?.scheduleList = list }
                    mAdapter.notifyDataSetChanged()
                    binding!!.devRingToolbar.endText.apply {
                        // Enables save and updates its spoken description only when the repository
                        // reports changed ring data.
                        if (viewModel.repository.isRingDataChanged) {
                            isEnabled = true
                            contentDescription =
                                getString(R.string.remote_setting_save_btn) + getString(R.string.remote_setting_enabled_btn)
                        }
                    }
                }
            }

        viewModel.listEventPublic.observe(viewLifecycleOwner, EventObserver(DeviceRingListObserver(this, requestLauncher)))

        viewModel.loadEventPublic.observe(viewLifecycleOwner, EventObserver(LoadEventHandler(this)))

        viewModel.errorEventPublic.observe(viewLifecycleOwner, EventObserver(ErrorEventHandler(this)))

        viewModel.dataEventPublic.observe(viewLifecycleOwner, EventObserver(QueryEventHandler(this)))

        viewModel.saveEventPublic.observe(viewLifecycleOwner, EventObserver(SaveEventHandler(this)))

        val toolbarColorHandler = ToolbarColorHandler(this)
        // A plain Observer rather than EventObserver, so the latest status value is redelivered
        // whenever the view is recreated.
        viewModel.repository.statusLiveData.observe(viewLifecycleOwner, Observer { toolbarColorHandler(it) })

        binding!!.layoutLoadingFailed.setOnInflateListener(FragmentInflateListener(this, 1))

        mAdapter = QuickItemAdapter(null, null)

        mDivider = object : GroupDivider(requireContext()) {
            override fun isGroupViewType(viewType: Int): Boolean {
                return false
            }
        }

        binding!!.devRingRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(mDivider)
            adapter = mAdapter
        }

        // System back and the toolbar start icon both go through handleExit, so unsaved changes
        // are checked either way.
        registerOnBackPressed {
            handleExit()
        }
    }

    fun vm() = viewModel

    /**
     * Fast path: only when both rangeData and ringData are cached does it replay ringData on
     * dataEvent, with no loading event and no request.
     */
    fun loadData() {
        val repository = viewModel.repository
        if (repository.rangeData != null) {
            val ringData = repository.ringData
            if (ringData != null) {
                viewModel.dataEvent.value = Event(Resource.Success(ringData))
                return
            }
        }
        // Otherwise it signals loading and zips two sources, each either a cached value wrapped in
        // Success or a request; zip pairs the first item of each. For example, with rangeData
        // cached and ringData null, only the Get request is sent.
        viewModel.loadEvent.value = Event(true)
        val deviceId = repository.deviceId
        val rangeHandler = DeviceRingRangeHandler(repository)
        val combined = Observable.zip(
            if (repository.rangeData != null) {
                Observable.just(Resource.Success(repository.rangeData!!))
            } else {
                // makes sure the request manager has been created
                SingletonHolder.instance
                requestDeviceParam(
                    deviceId,
                    "/API/Preview/RalriNexSchedule/Range",
                    ArrayList<String>()
                ).map { RangeDataParser(it) }.map { ResponseMapper(it) }
            },
            if (repository.ringData != null) {
                Observable.just(Resource.Success(repository.ringData!!))
            } else {
                // makes sure the request manager has been created
                SingletonHolder.instance
                requestDeviceParam(
                    deviceId,
                    "/API/Preview/RalriNexSchedule/Get"
                ).map { DeviceRingResponseParser(it) }.map { DeviceRingResponseMapper(it) }
            },
            BiFunction { range, ring -> rangeHandler(range, ring) }
        )
        val onResult = DeviceRingDataHandler(
            repository,
            viewModel.errorEvent,
            viewModel.loadEvent,
            viewModel.dataEvent,
        )
        val onError = DeviceRingErrorHandler(
            viewModel.loadEvent,
            viewModel.errorEvent,
            repository
        )
        // Results and errors go to handlers that hold the view model's loadEvent, errorEvent and
        // dataEvent, not to the fragment directly.
        combined.subscribe({ onResult(it as Resource<DeviceRingData>) }, { onError(it) })
    }

    fun handleExit() {
        viewModel.repository.run {
            val ringData = this.ringData
            // Compares with equals, so ringData matching savedData counts as unchanged; a null
            // ringData also exits straight away.
            if (ringData == null || ringData == savedData) {
                requireActivity().finish()
            } else {
                val dialog = AlertDialogBuilder(requireContext())
                dialog.create()
                dialog.setMessage(R.string.remote_setting_data_changed)
                // Exit finishes without saving; the save button only starts saveSchedule and does
                // not finish the activity itself.
                dialog.setNegativeButton(R.string.remote_setting_exit) { requireActivity().finish() }
                dialog.setPositiveButton(R.string.remote_setting_save) { viewModel.saveSchedule() }
                dialog.create()
                dialog.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        binding = null
    }

    companion object {
        private const val ZERO = 0
    }
}
