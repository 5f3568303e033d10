/*
 * Shows the mobile notification settings of one device as a grouped list and lets the user change
 * and save them. onViewCreated builds the toolbar, list and adapters, starts fetchData, then hands
 * each view model event to its own observer. fetchData fills the repository's data and range,
 * asking the device only for whichever one is not cached. checkUnsavedChanges guards back presses
 * by comparing the saved copy with the current data. Saving always goes through the view model,
 * whether from the toolbar, the dialog or submit.
 */
package com.module.fenvatec.alarm.mobilenotification

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenvatec.listeners2.DataLoadHandler
import app.fenvatec.listeners2.ErrorEventLambda
import app.fenvatec.listeners2.ItemChildClickListener
import app.fenvatec.listeners2.ListUpdateLambda
import app.fenvatec.listeners2.LoadErrorHandler
import app.fenvatec.listeners2.LoadEventLambda
import app.fenvatec.listeners2.MobileNotificationDataMapper
import app.fenvatec.listeners2.MobileNotificationDataParser
import app.fenvatec.listeners2.QueryEventObserver
import app.fenvatec.listeners2.RangeDataMapper
import app.fenvatec.listeners2.RangeDataParser
import app.fenvatec.listeners2.RangeDataSaver
import app.fenvatec.listeners2.SaveEventObserver
import app.fenvatec.listeners2.TextColorObserver
import app.bean.Event
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentMobileNotificationBinding
import dialog.AlertDialogBuilder
import app.doorbell.handlers.ClickHandler
import io.reactivex.rxjava3.core.Observable
import app.result2.Resource
import app.device.ui.BindingInflateListener

class MobileNotificationFragment : BaseFragment() {
    val TAG = "MobileNotificationFragment"


    lateinit var binding: FragmentMobileNotificationBinding
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mSimpleItemAdapter: SimpleItemAdapter
    private lateinit var mDivider: MobileNotificationDivider

    private val tag: String = "MobileNotificationFragment"
    private val activityViewModel: MobileNotificationActViewModel by activityViewModels()
    /**
     * Built by the factory around the activity-scoped settings object, which is the same instance
     * whose tag the activity set from the DID extra, so activity and fragment share one state.
     */
    val viewModel: MobileNotificationViewModel by viewModels {
        MobileNotificationViewModelFactory(activityViewModel.settings, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMobileNotificationBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startIcon.setOnClickListener(ClickHandler(29, this))
        binding.appBar.endText.run {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            setOnClickListener { viewModel.saveNotificationData() }
            // The save action starts disabled, before any data has loaded.
            isEnabled = false
        }
        binding.appBar.titleText.setText(R.string.remote_setting_mobile_notification_title)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.mobileNotificationRv.layoutManager = layoutManager
        mDivider = MobileNotificationDivider(requireContext())
        binding.mobileNotificationRv.addItemDecoration(mDivider)

        // Set before the loading-failure layout is inflated, so the listener is in place when that
        // layout is first inflated.
        val listener = BindingInflateListener(this, 2)
        binding.layoutLoadingFailed.setOnInflateListener(listener)

        // The outer adapter starts with no items. The inner adapter and the divider are handed to
        // it below, and this divider is the same instance the list already draws.
        mAdapter = QuickItemAdapter(null, null)
        binding.mobileNotificationRv.adapter = mAdapter

        mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)

        mAdapter.simpleAdapter = mSimpleItemAdapter
        mAdapter.itemDecoration = mDivider

        // Taps on the check icon or its text go to the child click listener, and other child views
        // of an item report no clicks.
        mSimpleItemAdapter.addChildClickViewIds(R.id.iv_check, R.id.tv_check)
        mSimpleItemAdapter.setOnItemChildClickListener(ItemChildClickListener(this, 0))

        // Runs before the observers below are attached. A value set synchronously here reaches
        // them only if the event holder keeps its latest value for observers that are added later.
        fetchData()

        val owner = viewLifecycleOwner
        viewModel.itemsEvent.observe(owner,
            EventObserver(ListUpdateLambda(this)))
        viewModel.loadEvent.observe(owner,
            EventObserver(LoadEventLambda(this)))
        viewModel.errorEvent.observe(owner,
            EventObserver(ErrorEventLambda(this)))
        viewModel.dataEvent.observe(owner,
            EventObserver(QueryEventObserver(this)))
        viewModel.saveEvent.observe(owner,
            EventObserver(SaveEventObserver(this)))
        // Unlike the events above, this is not wrapped in EventObserver, so the observer gets each
        // dirty-state value directly.
        viewModel.repository.isDirty
            .observe(owner, TextColorObserver(this))

        // Back presses go to checkUnsavedChanges, which either finishes the activity or asks
        // first.
        registerOnBackPressed {
            checkUnsavedChanges()
        }
    }

    /**
     * Loads the settings data and range into the repository, reusing whichever one is already
     * cached and requesting only the missing ones. For example, if the range is cached and the
     * data is null, this makes a single Get request that is zipped with the cached range.
     */
    fun fetchData() {
        val viewModel = this.viewModel
        val dataLoading = viewModel.dataEvent
        val isRefreshing = viewModel.loadEvent
        val errorEvent = viewModel.errorEvent
        val didValue = viewModel.repository
        val data = didValue.data
        val rangeData = didValue.rangeData
        // When both are cached, the data is published at once, with no request and no loading
        // flag.
        if (data != null && rangeData != null) {
            dataLoading.value = Event(Resource.Success(data))
        } else {
            // The loading flag is raised only on the request path.
            isRefreshing.value = Event(true)
            val rangeSource = rangeData?.let {
                Observable.just(Resource.Success(it))
            } ?: run {
                // The range request passes an empty parameter list, then parses and maps the
                // device reply.
                requestDeviceParam(didValue.tag, "/API/AlarmManagement/MobileNotification/Range", ArrayList())
                    .map(RangeDataParser)
                    .map(RangeDataMapper)
            }
            val dataSource = data?.let {
                Observable.just(Resource.Success(it))
            } ?: run {
                requestDeviceParam(didValue.tag, "/API/AlarmManagement/MobileNotification/Get")
                    .map(MobileNotificationDataParser)
                    .map(MobileNotificationDataMapper)
            }
            // zip pairs the first item of each source through RangeDataSaver, so the combined
            // stream emits only after both sides have produced a value. An error from either side
            // ends the stream and goes to the error handler instead. A cached side is a single
            // just item, so it waits for the requested side.
            val combined = Observable.zip(rangeSource, dataSource, RangeDataSaver(didValue, errorEvent))
            val successHandler = DataLoadHandler(isRefreshing, didValue, dataLoading, errorEvent)
            val errorHandler = LoadErrorHandler(isRefreshing, errorEvent, didValue)
            // The subscription is kept in the repository's rangeJob.
            didValue.rangeJob = combined.subscribe(successHandler, errorHandler)
        }
    }

    /**
     * Decides whether leaving needs a prompt, based on the repository's saved copy and current
     * data.
     */
    fun checkUnsavedChanges() {
        val didValue = viewModel.repository
        val savedCopy = didValue.savedCopy
        val current = didValue.data
        // Counts as edited only when both copies exist and differ by equality. For example, a null
        // savedCopy makes a back press finish at once, with no prompt.
        val dataEdited = savedCopy != null
                && current != null
                && savedCopy != current
        if (!dataEdited) {
            requireActivity().finish()
        } else {
            AlertDialogBuilder(requireContext()).run {
                hideTitle()
                setMessage(R.string.remote_setting_data_changed)
                // Exit leaves without saving. The save button only starts the save and does not
                // finish the activity here.
                setNegativeButton(R.string.remote_setting_exit) { requireActivity().finish() }
                setPositiveButton(R.string.remote_setting_save) { viewModel.saveNotificationData() }
                create()
                show()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /** Save, as the shared click dispatcher names it. */
    fun submit() = viewModel.saveNotificationData()
}
