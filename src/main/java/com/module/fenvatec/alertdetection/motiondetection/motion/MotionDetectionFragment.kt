/*
 * Shows and edits a device channel's motion detection settings, loading the motion data and its
 * range from a shared repository cache or by device requests, then feeding the result to the view
 * model's LiveData. onViewCreated wires the toolbar, list, switch and result launchers, and
 * subscribes to the view model's events. loadMotionData is the single entry for (re)loading; it is
 * also run after a retry tap or a successful manager screen result. Save is enabled only through
 * the repository's enabledState or a successful time plan result, and the back press checks
 * repository.isChanged() before leaving.
 */
package com.module.fenvatec.alertdetection.motiondetection.motion

import common.requestDeviceParam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickNodeAdapter
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.bean.MotionDetectionRangeData
import com.module.fenvatec.databinding.FragmentMotionDetectionBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import app.connection.DataApiManager
import app.motiondetection.MotionDetectionItemClickListener
import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.core.bean.param.EmptyData
import app.motiondetection.MotionRangeResponseParser
import app.motiondetection.MotionSwitchListener
import app.motiondetection.ObserveItemsAction
import app.motiondetection.SaveEventHandler
import app.motiondetection.ResponseParser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import fenvatec.adapter.NodeListProvider
import app.result2.Resource

/**
 * Host fragment; its view model is built from the activity-scoped view model's motionState, so
 * state survives while the activity lives.
 */
class MotionDetectionFragment : BaseRemoteSmartFragment() {
    lateinit var binding: FragmentMotionDetectionBinding
    lateinit var adapter: QuickNodeAdapter
    lateinit var mSimpleItemAdapter: QuickNodeAdapter
    val actViewModel by activityViewModels<MotionDetectionActViewModel>()
    val viewModel by viewModels<MotionDetectionViewModel> {
        // The factory needs actViewModel, so the activity-scoped model is created first, on first
        // access of viewModel.
        ViewModelFactory(actViewModel.motionState, this)
    }
    var isInitialLoad = true
    var isListExpanded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentMotionDetectionBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.run {
            titleText.setText(R.string.remote_setting_motion_detection)
            startLayout.setOnClickListener { requireActivity().finish() }
            endText.run {
                setText(R.string.remote_setting_save)
                visibility = View.VISIBLE
                setOnClickListener { viewModel.saveMotionDetection() }
                // Save starts disabled; only the enabledState observer or a successful time plan
                // result turns it on.
                isEnabled = false
            }
        }

        binding.rvSchedules.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : GroupDivider(requireContext()) {
                // Reports every view type as non-header, so the divider treats all rows alike.
                override fun isHeaderViewType(viewType: Int): Boolean = false
            })
        }

        // The loading-failed layout retries the query when tapped
        binding.layoutLoadingFailed.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener {
                // The failure layout is hidden before retrying, so a second failure can show it
                // again through messageLiveData.
                inflated.visibility = View.GONE
                loadMotionData()
            }
        }

        // Inner adapter that takes the child clicks on the three check views; it is reached only
        // through the outer adapter's NodeListProvider, since only the outer adapter is attached
        // to the RecyclerView.
        mSimpleItemAdapter = QuickNodeAdapter(null).apply {
            addChildClickViewIds(R.id.iv_check, R.id.tv_check, R.id.iv_check_expand)
            setOnItemChildClickListener(MotionDetectionItemClickListener(this@MotionDetectionFragment))
        }
        adapter = QuickNodeAdapter(nodeListProvider = NodeListProvider().apply {
            adapter3 = mSimpleItemAdapter
        })
        binding.rvSchedules.adapter = adapter

        // Runs before the observers below are registered; LiveData keeps its latest value and
        // delivers it once an observer becomes active, so an event set synchronously from cache
        // still reaches them.
        loadMotionData()

        // A new MotionSwitchListener is built for each check change and invoked with the new
        // state.
        binding.switchMotionDetection.setOnCheckedChangeListener { button, isChecked ->
            MotionSwitchListener(button, this)(isChecked)
        }

        // Keeps the switch and the content visibility in step with the enabled flag the view model
        // publishes.
        viewModel.motionEnableLiveData.observe(viewLifecycleOwner, EventObserver<Boolean> { enabled ->
            binding.switchMotionDetection.isChecked = enabled
            setContentVisible(enabled)
        })
        viewModel.repository.enabledState.observe(viewLifecycleOwner, Observer<Boolean> { isEnabled ->
            binding.appBar.endText.isEnabled = isEnabled
        })

        // Both launchers are registered in onViewCreated, before the fragment is started; a result
        // other than RESULT_OK is ignored.
        val managerResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // Returning OK from the manager screen reloads; the cache check in loadMotionData
            // decides whether requests are sent.
            loadMotionData()
        }
        val timePlanResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A time plan change only marks the screen as savable; nothing is reloaded.
            binding.appBar.endText.isEnabled = true
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner, EventObserver<List<BaseNode>>(ObserveItemsAction(this, timePlanResultLauncher, managerResultLauncher)))

        // The tint is hidden while loading and shown again when loading ends.
        viewModel.loadLiveData.observe(viewLifecycleOwner, EventObserver<Boolean> { isLoading ->
            binding.tint.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        })
        viewModel.messageLiveData.observe(viewLifecycleOwner, EventObserver<Resource<String>> {
            // Any message event is treated as a load failure: the retry layout is shown and the
            // content hidden, whatever the Resource holds.
            binding.layoutLoadingFailed.visibility = View.VISIBLE
            binding.tint.visibility = View.GONE
            setContentVisible(false)
        })
        viewModel.channelLiveData.observe(viewLifecycleOwner, EventObserver<Resource<MotionDetectionData.ChannelBean>>(app.motiondetection.QueryEventHandler(this)))
        viewModel.saveLiveData.observe(viewLifecycleOwner, EventObserver<Resource<EmptyData>>(SaveEventHandler(this)))

        registerOnBackPressed {
            // Leaving with unsaved changes asks first; otherwise the activity finishes at once.
            if (viewModel.repository.isChanged()) {
                showUnsavedDialog()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Emits the cached channel at once when both channelData and rangeData are present, with no
     * loading event; otherwise each half comes from cache or a device request and the two are
     * zipped.
     */
    fun loadMotionData() {
        val model = viewModel
        val event = model.channelLiveData
        val loadEvent = model.loadLiveData
        val errorEvent = model.messageLiveData
        val repository = model.repository
        val channelBean = repository.channelData
        if (channelBean != null && repository.rangeData != null) {
            event.value = Event(Resource.Success(channelBean))
        } else {
            // Loading is set true only on the path that may hit the device; MotionDataHandler or
            // the error branch is what clears it.
            loadEvent.value = Event(true)
            val rangeData = repository.rangeData
            val rangeObservable: Observable<Resource<MotionDetectionRangeData>> = if (rangeData != null) {
                Observable.just<Resource<MotionDetectionRangeData>>(Resource.Success(rangeData))
            } else {
                DataApiManager.apiManager
                requestDeviceParam(repository.deviceSerial, "/API/AlertDetection/MotionDetection/Range", repository.channelKeys)
                    .map { response -> MotionRangeResponseParser(response).body.data as MotionDetectionRangeData }
                    .map<Resource<MotionDetectionRangeData>> { Resource.Success(it) }
            }
            // Example: motionData cached but channelData null (channelKey missing from
            // channelInfo) with rangeData cached makes both sources Observable.just, so zip emits
            // at once.
            val motionData = repository.motionData
            val dataObservable: Observable<Resource<MotionDetectionData>> = if (motionData != null) {
                Observable.just<Resource<MotionDetectionData>>(Resource.Success(motionData))
            } else {
                DataApiManager.apiManager
                requestDeviceParam(repository.deviceSerial, "/API/AlertDetection/MotionDetection/Get", repository.channelKeys)
                    .map { response -> ResponseParser(response).body.data as MotionDetectionData }
                    .map<Resource<MotionDetectionData>> { Resource.Success(it) }
            }
            // zip waits for one item from each source; the range value reaches the result only
            // through RangeDataMerger, and the returned item is the data Resource.
            repository.pendingRequest = Observable.zip(
                rangeObservable,
                dataObservable,
                BiFunction { range: Resource<MotionDetectionRangeData>, data: Resource<MotionDetectionData> ->
                    // The range and the zone grid's size (mbcol, mbrow) the zone editor draws.
                    app.motiondetection.RangeDataMerger(repository)(range, data)
                    // channelData is looked up by channelKey in channelInfo and may come out null,
                    // in which case the next call takes the request path again.
                    if (range is Resource.Success && data is Resource.Success) {
                        repository.motionData = data.data
                        repository.channelData = data.data.channelInfo[repository.channelKey]
                    }
                    data
                }
            ).subscribe({ result ->
                // Keeps a copy of what the device answered, against which a change is told.
                app.motiondetection.MotionDataHandler(loadEvent, repository, errorEvent, event)(result)
            }, { throwable ->
                loadEvent.value = Event(false)
                // Any thrown error becomes an error event carrying its message in an
                // IllegalStateException, which messageLiveData shows as the retry layout.
                errorEvent.value = Event(Resource.Error(IllegalStateException(throwable.message ?: "")))
            })
        }
    }

    /** The same as [setContentVisible]. */
    fun refreshMotionViews(enabled: Boolean) = setContentVisible(enabled)

    /**
     * The list and the settings layout are always shown or hidden together.
     */
    fun setContentVisible(isVisible: Boolean) {
        binding.rvSchedules.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.layoutSettings.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Exit finishes without saving; Save starts saveMotionDetection and leaves the screen open, so
     * closing depends on the save result handling.
     */
    fun showUnsavedDialog() {
        AlertDialogBuilder(requireContext()).run {
            create()
            setMessage(R.string.remote_setting_data_changed)
            setNegativeButton(R.string.remote_setting_exit) {
                requireActivity().finish()
            }
            setPositiveButton(R.string.remote_setting_save) {
                viewModel.saveMotionDetection()
            }
            create()
            show()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
