/*
 * Shows the list of sub pages of a remote settings screen and loads its data from the device. Each
 * load starts in onResume or from the retry view. It disposes the request still held in
 * repository.repository, then fires a range request and a value request and zips their mapped
 * results. The handlers that receive the result are given the shared repository. That repository
 * comes from the activity-scoped SubPageActViewModel through ViewModelFactory, and the fragment
 * observes its LiveData fields and the view model's pages with handlers bound to this fragment.
 */
package com.module.fenvatec.subpage

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.vellenex.BiFunctionAdapter
import com.module.base.decoration.GroupDivider
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.bean.ChannelSubPageRequestData
import com.module.fenvatec.bean.SubPageRequestData
import com.module.fenvatec.databinding.FragmentSubpageBinding
import app.fenvatec.delete.RemoteSettingConfig
import app.fenvatec.listeners.ConsumerAdapter
import app.bellazo.ConsumerDispatcher
import app.bean.Event
import io.reactivex.rxjava3.internal.functions.Functions
import app.json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.norverio.CallbackObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import belrerix.ChannelSubPageDataParser
import belrerix.ChannelSubPageDataResultMapper
import belrerix.ChannelSubPageRangeParser
import belrerix.ChannelSubPageRangeResultMapper
import belrerix.SubPageDataResultHandler
import belrerix.ChannelRangeResultHandler
import belrerix.ProgressVisibilityHandler
import belrerix.ShowTextViewHandler
import belrerix.SubPageDataParser
import belrerix.SubPageDataResultMapper
import belrerix.SubPageErrorHandler
import belrerix.SubPageListObserver
import belrerix.SubPageListRefreshHandler
import belrerix.SubPageRangeParser
import belrerix.SubPageRangeRefreshHandler
import belrerix.SubPageRangeResultMapper
import belrerix.SubPageResultHandler
import belrerix.SubPageRangeResultHandler
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class SubPageFragment: BaseRemoteSmartFragment() {
    companion object {
        private const val FIRST_INDEX = 0

        /**
         * Packs the activity view model's previewParams and the current
         * RemoteSettingConfig.channelTag into a Bundle; it reads activityViewModel, so the
         * fragment must already be attached to an activity.
         */
        fun toBundle(fragment: SubPageFragment) = Bundle().apply {
            putParcelable("PREVIEW_DATA", fragment.activityViewModel.previewParams)
            putString("CHANNEL", RemoteSettingConfig.channelTag)
        }
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSubpageBinding

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance and
     * the same subPageViewModel.
     */
    val activityViewModel by activityViewModels<SubPageActViewModel>()
    /**
     * Fragment-scoped, but ViewModelFactory builds it around the activity's subPageViewModel, so
     * the data and the pending request kept there outlive this fragment's own view model.
     */
    val viewModel by viewModels<SubPageViewModel> {
        ViewModelFactory(activityViewModel.subPageViewModel, this)
    }

    /**
     * Created in onViewCreated with no initial items and tied to viewLifecycleOwner.
     */
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mDivider: GroupDivider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so no layout params from the container apply to the root
        // until it is attached.
        val view = inflater.inflate(R.layout.fragment_subpage, null, false)
        val viewBinding = FragmentSubpageBinding.bind(view)
        binding = viewBinding
        // layoutLoadingFailed is inflated on demand; once it is, a click on the inflated view
        // retries loadPageRanges.
        viewBinding.layoutLoadingFailed.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener { loadPageRanges() }
        }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches fresh ranges and values and
        // replaces any request still running.
        loadPageRanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.apply {
            startIcon.setOnClickListener { requireActivity().finish() }
            titleText.text = activityViewModel.eventTitle
        }
        mDivider = object : GroupDivider(requireContext()) {
            override fun isHeaderViewType(viewType: Int): Boolean {
                // Rows with view type 100 or 101 count as headers for the divider.
                return viewType == 101 || viewType == 100
            }
        }
        binding.subpageRv.addItemDecoration(mDivider)
        mAdapter = QuickItemAdapter(null, viewLifecycleOwner)
        binding.subpageRv.adapter = mAdapter

        // Every observer uses viewLifecycleOwner, so they detach with the view and are added again
        // if the view is recreated.
        viewModel.pages.observe(viewLifecycleOwner, CallbackObserver(27, SubPageListObserver(this)))
        viewModel.repository.flagData.observe(viewLifecycleOwner, EventObserver(ProgressVisibilityHandler(this)))
        viewModel.repository.pagesData.observe(viewLifecycleOwner, EventObserver(SubPageListRefreshHandler(this)))
        // Registered only when flag is false at view creation; a later change of the flag does not
        // add or remove this observer.
        if (!RemoteSettingConfig.flag) viewModel.repository.rangeData.observe(viewLifecycleOwner, EventObserver(
            SubPageRangeRefreshHandler(this)))
        viewModel.repository.messageData.observe(viewLifecycleOwner, EventObserver(ShowTextViewHandler(this)))
    }

    // Loads the range and the current values of the sub page and combines both once they arrive.
    fun loadPageRanges() {
        // Its repository field holds the Disposable of the last started request, shared with
        // SubPageViewModel.
        val repository = viewModel.repository
        // RemoteSettingConfig.flag picks the per-channel ChannelSettingsSubPage endpoints.
        // Otherwise the device-wide SettingsSubPage endpoints are used. Both branches build, zip
        // and subscribe the same way.
        if (RemoteSettingConfig.flag) {
            // Event(true) is pushed to flagLiveData before the old request is cancelled and the
            // new one starts.
            repository.flagLiveData.value = Event(true)
            // Disposing the previous observer first keeps an older response from reaching the
            // handlers after this load has begun.
            val disposable = repository.repository
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            val channels = repository.history
            // With no channels in history the body carries EmptyData; otherwise it carries the
            // channels, the query and a null in the slot that the Set request fills with the
            // enable value.
            val rangeData = if (channels.isEmpty()) EmptyData() else ChannelSubPageRequestData(channels, repository.query, null)
            val rangeRequest = createDeviceParamRequest(
                "/API/Settings/ChannelSettingsSubPage/Range",
                DeviceParamRequestBody(data = rangeData)
            )
            val client = DataApiManager.apiManager
            val ioScheduler = Schedulers.io()
            // The request goes through setDeviceParam with repository.keyword and a JSON body. It
            // runs on the io scheduler and delivers on the main thread, so the parsers, the zipper
            // and the handlers all run there and can set LiveData values directly.
            val rangeSource = client.deviceService.setDeviceParam(repository.keyword, JsonUtils.toJson(rangeRequest))
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            // The parser runs first on the raw response, then the result mapper on the parser's
            // output.
            val ranges = ObservableMap(
                ObservableMap(rangeSource, ChannelSubPageRangeParser),
                ChannelSubPageRangeResultMapper
            )
            // Built from the same inputs as the range request; only the path differs.
            val valueData = if (channels.isEmpty()) EmptyData() else ChannelSubPageRequestData(channels, repository.query, null)
            val valueRequest = createDeviceParamRequest(
                "/API/Settings/ChannelSettingsSubPage/Get",
                DeviceParamRequestBody(data = valueData)
            )
            val valueSource = client.deviceService.setDeviceParam(repository.keyword, JsonUtils.toJson(valueRequest))
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            val values = ObservableMap(
                ObservableMap(valueSource, ChannelSubPageDataParser),
                ChannelSubPageDataResultMapper
            )
            val zipper = ChannelRangeResultHandler(repository)
            // zip waits until both requests have emitted and passes the pair to the zipper; if
            // either fails, the error goes to SubPageErrorHandler and the other source is
            // disposed.
            val combined = Observable.zip(ranges, values, zipper)
            // The completion and subscribe callbacks are no-ops, so only the zipped result and an
            // error are handled.
            val observer = LambdaObserver(
                SubPageDataResultHandler(repository),
                SubPageErrorHandler(repository),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            combined.subscribe(observer)
            // Stored after subscribe so the next load, a toggle in SubPageViewModel or onCleared
            // can dispose it.
            repository.repository = observer
        } else {
            repository.flagLiveData.value = Event(true)
            val disposable = repository.repository
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            // The device-wide branch always sends SubPageRequestData with the query and has no
            // channel list or empty case.
            val rangeData = SubPageRequestData(repository.query)
            val rangeRequest = createDeviceParamRequest(
                "/API/Settings/SettingsSubPage/Range",
                DeviceParamRequestBody(data = rangeData)
            )
            val client = DataApiManager.apiManager
            val ioScheduler = Schedulers.io()
            val rangeSource = client.deviceService.setDeviceParam(repository.keyword, JsonUtils.toJson(rangeRequest))
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            val ranges = ObservableMap(
                ObservableMap(rangeSource, SubPageRangeParser),
                SubPageRangeResultMapper
            )
            val valueData = SubPageRequestData(repository.query)
            val valueRequest = createDeviceParamRequest(
                "/API/Settings/SettingsSubPage/Get",
                DeviceParamRequestBody(data = valueData)
            )
            val valueSource = client.deviceService.setDeviceParam(repository.keyword, JsonUtils.toJson(valueRequest))
                .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
            val values = ObservableMap(
                ObservableMap(valueSource, SubPageDataParser),
                SubPageDataResultMapper
            )
            // Here SubPageRangeResultHandler pairs the two results, and SubPageResultHandler
            // rather than SubPageDataResultHandler receives the combined value.
            val zipper = SubPageRangeResultHandler(repository)
            val combined = Observable.zip(ranges, values, zipper)
            val observer = LambdaObserver(
                SubPageResultHandler(repository),
                SubPageErrorHandler(repository),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            combined.subscribe(observer)
            repository.repository = observer
        }
    }
}
