/*
 * Shows and edits the intrusion detection settings of a device: a switch, a channel list and a
 * save button in the app bar. Data flows from two device requests, for the allowed ranges and for
 * the current settings, which are zipped and handed to result handlers that post events. The
 * fragment observes those events to drive the list, loading state, messages and save results. All
 * parts share the view model's repository, which caches the loaded data and keeps a working
 * channel bean next to a copy, so that a changed setting can be detected. onCreateView must run
 * before onViewCreated, because everything reads the lateinit binding.
 */
package com.module.fenvatec.event.misario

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
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.bean.IntrusionRangeData
import com.module.fenvatec.databinding.FragmentMisaRioBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import app.misario.ContentShower
import app.misario.DetectionStateApplier
import app.misario.FragmentInflateListener
import app.misario.IntrusionCheckListener
import app.misario.IntrusionDataResultHandler
import app.misario.IntrusionEnabledHandler
import app.misario.IntrusionErrorHandler
import app.misario.IntrusionTextColorHandler
import app.misario.ListObserver
import app.misario.LoadingToggle
import app.misario.ParseIntrusionDataFunction
import app.misario.ParseRangeDataFunction
import app.misario.RangeDataResultHandler
import app.misario.ResultPairFunction
import app.misario.SaveResultHandler
import app.misario.ToIntrusionResultMapper
import app.misario.ToRangeResultMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import app.fenvatec.listeners2.DispatchingClickListener
import app.fenvatec.listeners2.ItemChildClickListener
import app.fenvatec.listeners2.ViewClickHandler
import app.connection.DataApiManager
import app.result2.Resource

class IntrusionFragment : BaseRemoteSmartFragment() {
    /** Holds no state; other packages extend it. */
    companion object {}

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMisaRioBinding
    val actViewModel: IntrusionActViewModel by activityViewModels()
    /**
     * The factory reads eventParams from the activity-scoped model, so that model is created
     * first, lazily, on the first access to viewModel.
     */
    val viewModel: IntrusionViewModel by viewModels { IntrusionViewModelFactory(actViewModel.eventParams, this) }
    lateinit var mDivider: Divider
    lateinit var mAdapter: QuickItemAdapter
    lateinit var mSimpleItemAdapter: SimpleItemAdapter

    /**
     * Returns false for every view type, so GroupDivider never treats a row as a header when it
     * draws dividers.
     */
    class Divider(context: Context) : GroupDivider(context) {
        override fun isHeaderViewType(viewType: Int): Boolean = false
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentMisaRioBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBar = binding.appBar
        appBar.titleText.setText(R.string.remote_setting_smart_detection_intrusion_title)
        appBar.startIcon.setOnClickListener(DispatchingClickListener(4, this))
        val saveView = appBar.endText
        saveView.setText(R.string.remote_setting_save)
        saveView.visibility = View.VISIBLE
        saveView.setOnClickListener { viewModel.save() }
        // The save button starts disabled, and nothing in this method enables it.
        saveView.isEnabled = false
        // Requests data before the listeners and observers below are registered; results arrive on
        // observed events, so they are still delivered once observed.
        fetchData()
        binding.viewStub.setOnInflateListener(FragmentInflateListener(this, 0))
        binding.switchCompat.setOnCheckedChangeListener(IntrusionCheckListener(this))

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        mDivider = Divider(requireContext())
        binding.recyclerView.addItemDecoration(mDivider)

        // The outer adapter starts without data, and it gets the inner adapter and the same
        // divider instance that the RecyclerView uses.
        mAdapter = QuickItemAdapter(null, null)
        binding.recyclerView.adapter = mAdapter
        mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        mAdapter.simpleAdapter = mSimpleItemAdapter
        mAdapter.itemDecoration = mDivider
        // Only taps on these two check views reach the child click listener registered next.
        mSimpleItemAdapter.addChildClickViewIds(R.id.iv_check, R.id.tv_check)
        mSimpleItemAdapter.setOnItemChildClickListener(ItemChildClickListener(this, 1))

        viewModel.saveStates.observe(viewLifecycleOwner, EventObserver(IntrusionEnabledHandler(this)))
        viewModel.repository.enabledState.observe(viewLifecycleOwner, Observer(IntrusionTextColorHandler(this)))
        // On any result code other than RESULT_OK the returned data is ignored and nothing is
        // refreshed.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // the edited schedule comes back in the result, as on the other detection pages; Save follows the change
                it.data?.getParcelableArrayListExtra<com.module.fenvatec.bean.ScheduleResponse>("SCHEDULE_DATA")?.let { list -> viewModel.repository.channelBean?.scheduleList = list }
                // the zone editor's saved zone comes back in its bundle, as on the sibling pages: the rule and its copy take it
                it.data?.getBundleExtra("EVENT_SMART_ZONE_BUNDLE")?.getParcelable<IntrusionData>("EVENT_SMART_ZONE_DATA")?.channelInfo?.get(viewModel.repository.selectedChannel)
                    ?.let { zone -> viewModel.repository.channelBean?.ruleInfo = zone.ruleInfo; viewModel.repository.channelBeanCopy?.ruleInfo = zone.ruleInfo }
                // Runs after both the bean and its copy may have changed, so the dirty state
                // reflects the edits just applied.
                viewModel.repository.updateDirtyState()
                // When channelBean and rangeData are both cached, this only re-posts the channel
                // event and makes no device request.
                fetchData()
            }
        }
        viewModel.channels.observe(viewLifecycleOwner, EventObserver(ListObserver(this, launcher)))

        viewModel.loading.observe(viewLifecycleOwner, EventObserver(LoadingToggle(this)))
        viewModel.messageEvents.observe(viewLifecycleOwner, EventObserver(ContentShower(this)))
        viewModel.channelEvents.observe(viewLifecycleOwner, EventObserver(DetectionStateApplier(this)))
        viewModel.saveEvents.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))
        // Leave directly when nothing was changed, otherwise ask before discarding the changes
        registerOnBackPressed {
            val repository = viewModel.repository
            val channelBean = repository.channelBean
            // The == comparison calls equals. A null bean means nothing was loaded, so there is
            // nothing to lose and the activity finishes at once.
            if (channelBean == null || channelBean == repository.channelBeanCopy) {
                requireActivity().finish()
            } else {
                showExitDialog()
            }
        }
    }

    // Uses the cached data when both parts are loaded, otherwise requests the missing ones
    fun loadData() = fetchData()

    /**
     * Each part that is still missing is requested on its own, while a cached part is wrapped in
     * Observable.just.
     */
    fun fetchData() {
        with(viewModel) {
            val message = messageEvent
            val channel = channelEvent
            val loading = loadingState
            with(repository) {
                // For example, if rangeData is cached but channelBean is null, the else branch
                // runs: only the Get request goes out, and the range is replayed from the cache.
                if (channelBean != null && rangeData != null) {
                    channel.value = Event(Resource.Success(channelBean!!))
                } else {
                    // Loading is switched on before any request; the success and error handlers
                    // both receive the same loading holder.
                    loading.value = Event(true)
                    val range = rangeData?.let { Observable.just<Resource<IntrusionRangeData>>(Resource.Success(it)) } ?: run {
                        DataApiManager.apiManager
                        requestDeviceParam(query, "/API/AlertDetection/Intrusion/Range", channelIds)
                            .map(ParseRangeDataFunction)
                            .map(ToRangeResultMapper)
                    }
                    val data = intrusionData?.let { Observable.just<Resource<IntrusionData>>(Resource.Success(it)) } ?: run {
                        DataApiManager.apiManager
                        requestDeviceParam(query, "/API/AlertDetection/Intrusion/Get", channelIds)
                            .map(ParseIntrusionDataFunction)
                            .map(ToIntrusionResultMapper)
                    }
                    // zip pairs the first item from each source, so the handler runs once both the
                    // range and the settings have arrived. The casts restore the Resource types
                    // that the zip lambda needs.
                    Observable.zip(range, data) { r, d -> RangeDataResultHandler(repository)(r as Resource<IntrusionRangeData>, d as Resource<IntrusionData>) }
                        .subscribe(
                            Consumer(IntrusionDataResultHandler(loading, repository, message, channel)),
                            Consumer(IntrusionErrorHandler(loading, message, repository))
                        )
                }
            }
        }
    }

    /**
     * The list and its divider are always shown or hidden together.
     */
    fun showContent(isVisible: Boolean) {
        binding.recyclerView.isVisible = isVisible
        binding.divider.isVisible = isVisible
    }

    /**
     * The dialog has no title. Its save button calls viewModel.save(), while the exit button hands
     * the click to ViewClickHandler together with this fragment.
     */
    fun showExitDialog() {
        AlertDialogBuilder(requireContext()).apply {
            hideTitle()
            setMessage(R.string.remote_setting_data_changed)
            setNegativeButton(R.string.remote_setting_exit, ViewClickHandler(3, this@IntrusionFragment))
            setPositiveButton(R.string.remote_setting_save) { viewModel.save() }
            create()
            show()
        }
    }
}
