/*
 * Shows and edits a device's WDR settings in a list. The repository comes from the activity-scoped
 * WdrActViewModel and is handed, through ViewModelFactory, to a fragment-scoped WdrViewModel, so
 * the did and channelTags set by the activity reach every request. On view creation the fragment
 * builds the adapters, starts loading and observes the list and the repository's loading, items
 * and visibility states, each through a helper that holds this fragment.
 */
package com.module.fenvatec.general.wdr

import common.requestDeviceParam

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.bean.Event
import app.wdr.WdrCheckItemClickListener
import app.wdr.WdrDataParser
import app.wdr.WdrDataResultHandler
import app.wdr.WdrDataResultMapper
import app.wdr.WdrErrorLogger
import app.wdr.WdrItemsBuilder
import app.wdr.WdrListObserver
import app.wdr.WdrLoadingObserver
import app.wdr.WdrRangeMerger
import app.wdr.WdrRangeParser
import app.wdr.WdrRangeResultMapper
import app.wdr.WdrVisibilityHandler
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentWdrBinding
import com.module.fenvatec.fragment.adapter.ExpandDivider
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.core.Observable

class WdrFragment : BaseFragment() {

    private val actViewModel by activityViewModels<WdrActViewModel>()
    /**
     * The factory lambda runs on first access, which is in onViewCreated here, and reads
     * actViewModel at that point.
     */
    val wdrViewModel by viewModels<WdrViewModel> { ViewModelFactory(actViewModel.repository, this) }

    lateinit var binding: FragmentWdrBinding
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mSimpleItemAdapter: SimpleItemAdapter
    private lateinit var mDivider: ExpandDivider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWdrBinding.inflate(inflater)
        binding.layoutLoadingFailed.apply {
            setOnInflateListener { _, _ ->
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startIcon.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.appBar.titleText.setText(R.string.remote_setting_wdr)
        // The divider treats view types 100 and 101 as headers and 9, 12 and 3 as groups; any
        // other view type gets neither treatment.
        mDivider = object : ExpandDivider(requireContext()) {
            override fun isHeaderType(viewType: Int): Boolean = viewType == 101 || viewType == 100

            override fun isGroupType(viewType: Int): Boolean = viewType == 9 || viewType == 12 || viewType == 3
        }

        mAdapter = QuickItemAdapter(null, null)
        binding.wdrRv.apply {
            addItemDecoration(mDivider)
            adapter = mAdapter
        }
        // The nested adapter is tied to the view lifecycle, and taps on a row's check icon or
        // check text reach WdrCheckItemClickListener.
        SimpleItemAdapter(this@WdrFragment.viewLifecycleOwner).also { itemAdapter ->
            mSimpleItemAdapter = itemAdapter
            mAdapter.simpleAdapter = itemAdapter
            itemAdapter.addChildClickViewIds(
                R.id.iv_check,
                R.id.tv_check
            )
        }
        mSimpleItemAdapter.setOnItemChildClickListener(WdrCheckItemClickListener(this@WdrFragment))
        // The observers are attached after the request starts. LiveData hands each observer its
        // latest value once the observer becomes active, so a value posted earlier still arrives.
        requestWdrData()
        wdrViewModel.items.observe(viewLifecycleOwner, Observer(WdrListObserver(this@WdrFragment)))
        wdrViewModel.repository.loadingState.observe(viewLifecycleOwner, EventObserver(WdrLoadingObserver(this@WdrFragment)))
        wdrViewModel.repository.itemsState.observe(viewLifecycleOwner, EventObserver(WdrItemsBuilder(this@WdrFragment)))
        wdrViewModel.repository.visibilityState.observe(viewLifecycleOwner, EventObserver(WdrVisibilityHandler(this@WdrFragment)))

    }

    /** The same as [requestWdrData]. */
    fun loadDefaultSettings() = requestWdrData()

    /**
     * Starts one load. It flags loading, cancels any earlier load and fetches the range and the
     * current values together. Each response passes through its parser and then its result mapper.
     * Observable.zip waits for one item from each side and merges them with WdrRangeMerger before
     * WdrDataResultHandler receives the result. An error from either side goes to WdrErrorLogger.
     */
    private fun requestWdrData() {
        wdrViewModel.repository.apply {
            loadingEvent.value = Event(true)
            // Disposing the earlier subscription stops a repeated call, such as
            // loadDefaultSettings, from having two loads answer into the same repository.
            rangeDisposable?.let { if (!it.isDisposed()) it.dispose() }
            // the shared client is created lazily on first access
            DataApiManager.apiManager
            val rangeSource = ObservableMap(
                ObservableMap(requestDeviceParam(did, "/API/General/WDR/Range", channelTags), WdrRangeParser),
                WdrRangeResultMapper
            )
            DataApiManager.apiManager
            val dataSource = ObservableMap(
                ObservableMap(requestDeviceParam(did, "/API/General/WDR/Get", channelTags), WdrDataParser),
                WdrDataResultMapper
            )
            val observer = LambdaObserver(
                WdrDataResultHandler(this),
                WdrErrorLogger(this),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            // zip pairs items by order, so if either source completes without emitting, the
            // handler is never called.
            Observable.zip(rangeSource, dataSource, WdrRangeMerger(this)).subscribe(observer)
            // The LambdaObserver itself is the Disposable. Both the next call here and
            // WdrViewModel.onCleared dispose it.
            rangeDisposable = observer
        }

    }

}
