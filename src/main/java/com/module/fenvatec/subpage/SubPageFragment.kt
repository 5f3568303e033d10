package com.module.fenvatec.subpage

import app.connection.DataApiManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.vellenex.BiFunctionAdapter
import adapters.ClickListenerAdapter
import api.SettingApi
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
import common.RemoteSettingState
import app.fenvatec.listeners.ConsumerAdapter
import app.bellazo.ConsumerDispatcher
import errors.ErrorConsumer
import app.bean.Event
import io.reactivex.rxjava3.internal.functions.Functions
import handlers.ResultConsumer
import inflate.InflateListenerAdapter
import app.json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.norverio.CallbackObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import belrerix.ChannelSubPageDataParser
import belrerix.ChannelSubPageDataResultMapper
import belrerix.ChannelSubPageErrorHandler
import belrerix.ChannelSubPageRangeParser
import belrerix.ChannelSubPageRangeResultMapper
import belrerix.ChannelSubPageResultHandler
import belrerix.ChannelSubPageZipper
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
import belrerix.SubPageZipper
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * Screen listing one page's sub pages, with their value ranges and current values loaded together
 * from the device.
 */
class SubPageFragment: BaseRemoteSmartFragment() {
    companion object {
        private const val FIRST_INDEX = 0

        /**
         * Reads activityViewModel, so it must be called only while the fragment is attached to an
         * activity.
         */
        fun toBundle(fragment: SubPageFragment) = Bundle().apply {
            putParcelable("PREVIEW_DATA", fragment.activityViewModel.preview)
            putString("CHANNEL", RemoteSettingState.channelTag)
        }
    }

    private lateinit var binding: FragmentSubpageBinding

    private val activityViewModel by activityViewModels<SubPageActViewModel>()
    /**
     * The factory is built on first access and hands the activity view model's repository to this
     * view model. Requests and loaded data therefore live in that shared repository.
     */
    private val viewModel by viewModels<SubPageViewModel> {
        ViewModelFactory(activityViewModel.repository, this)
    }

    private lateinit var mAdapter: QuickItemAdapter
    private lateinit var mDivider: GroupDivider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_subpage, null, false)
        val viewBinding = FragmentSubpageBinding.bind(view)
        binding = viewBinding
        viewBinding.layoutLoadingFailed.setOnInflateListener(InflateListenerAdapter(this, 4))
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so values changed on another screen show when returning. Any
        // load still running is cancelled first.
        loadPageRanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.apply {
            startIcon.setOnClickListener(ClickListenerAdapter(13, this@SubPageFragment))
            titleText.text = activityViewModel.title
        }
        mDivider = object : GroupDivider(requireContext()) {
            override fun isHeaderViewType(viewType: Int): Boolean {
                // View types 100 and 101 are treated as group headers by the divider.
                return viewType == 101 || viewType == 100
            }
        }
        binding.subpageRv.addItemDecoration(mDivider)
        mAdapter = QuickItemAdapter(null, viewLifecycleOwner)
        binding.subpageRv.adapter = mAdapter

        viewModel.pages.observe(viewLifecycleOwner, CallbackObserver(27, SubPageListObserver(this)))
        viewModel.repository.flagData.observe(viewLifecycleOwner, EventObserver(ProgressVisibilityHandler(this)))
        viewModel.repository.pagesData.observe(viewLifecycleOwner, EventObserver(SubPageListRefreshHandler(this)))
        // The flag is read once, when the view is created. The range observer is attached only for
        // the device-wide mode, and a later flag change does not add or remove it.
        if (!RemoteSettingState.flag) viewModel.repository.rangeData.observe(viewLifecycleOwner, EventObserver(
            SubPageRangeRefreshHandler(this)))
        viewModel.repository.messageData.observe(viewLifecycleOwner, EventObserver(ShowTextViewHandler(this)))
    }

    // Loads the range and the current values of the sub page and combines both once they arrive.
    fun loadPageRanges() {
        val repository = viewModel.repository
        // RemoteSettingState.flag picks the per-channel ChannelSettingsSubPage endpoints.
        // Otherwise the device-wide SettingsSubPage endpoints are used. Both branches build, zip
        // and subscribe the same way.
        if (RemoteSettingState.flag) {
            repository.loadingData.value = Event(true)
            val disposable = repository.disposable
            // The repository holds a single disposable, shared with toggles in SubPageViewModel.
            // Any earlier load or set still running is cancelled so only this load's results reach
            // the handlers.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            val channels = repository.channels
            // With no channels the body is EmptyData and carries no page code. The enable value is
            // null because this request only reads.
            val rangeData = if (channels.isEmpty()) EmptyData() else ChannelSubPageRequestData(channels, repository.pageCode, null)
            val rangeRequest = createDeviceParamRequest(
                "/API/Settings/ChannelSettingsSubPage/Range",
                DeviceParamRequestBody(data = rangeData)
            )
            val client = DataApiManager.apiManager
            val ioScheduler = Schedulers.io()
            // The request runs on the IO pool and its results are delivered on the main thread,
            // where the handlers run.
            val rangeSource = client.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(rangeRequest))
                .workOn(ioScheduler).deliverOn(AndroidSchedulers.mainThread())
            // Each response passes through two ResponseMapper stages: first the parser, then the
            // result mapper.
            val ranges = ObservableMap(
                ObservableMap(rangeSource, SettingApi.ResponseMapper(ChannelSubPageRangeParser.INSTANCE)),
                SettingApi.ResponseMapper(ChannelSubPageRangeResultMapper.INSTANCE)
            )
            val valueData = if (channels.isEmpty()) EmptyData() else ChannelSubPageRequestData(channels, repository.pageCode, null)
            val valueRequest = createDeviceParamRequest(
                "/API/Settings/ChannelSettingsSubPage/Get",
                DeviceParamRequestBody(data = valueData)
            )
            val valueSource = client.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(valueRequest))
                .workOn(ioScheduler).deliverOn(AndroidSchedulers.mainThread())
            val values = ObservableMap(
                ObservableMap(valueSource, SettingApi.ResponseMapper(ChannelSubPageDataParser.INSTANCE)),
                SettingApi.ResponseMapper(ChannelSubPageDataResultMapper.INSTANCE)
            )
            val zipper = ChannelSubPageZipper(repository)
            // The zipper runs only once both the range and the current values have arrived. The
            // combined result is then handed to the result handler.
            val combined = Observable.zip(ranges, values, BiFunctionAdapter(4, zipper))
            val observer = LambdaObserver(
                ConsumerAdapter(12, ChannelSubPageResultHandler(repository)),
                ConsumerDispatcher(11, ChannelSubPageErrorHandler(repository)),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            combined.subscribe(observer)
            // Keeping the observer here lets the next load, an item toggle or
            // SubPageViewModel.onCleared cancel it.
            repository.disposable = observer
        } else {
            repository.loadingData.value = Event(true)
            val disposable = repository.disposable
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            val rangeData = SubPageRequestData(repository.pageCode)
            val rangeRequest = createDeviceParamRequest(
                "/API/Settings/SettingsSubPage/Range",
                DeviceParamRequestBody(data = rangeData)
            )
            val client = DataApiManager.apiManager
            val ioScheduler = Schedulers.io()
            val rangeSource = client.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(rangeRequest))
                .workOn(ioScheduler).deliverOn(AndroidSchedulers.mainThread())
            val ranges = ObservableMap(
                ObservableMap(rangeSource, SettingApi.ResponseMapper(SubPageRangeParser.INSTANCE)),
                SettingApi.ResponseMapper(SubPageRangeResultMapper.INSTANCE)
            )
            val valueData = SubPageRequestData(repository.pageCode)
            val valueRequest = createDeviceParamRequest(
                "/API/Settings/SettingsSubPage/Get",
                DeviceParamRequestBody(data = valueData)
            )
            val valueSource = client.deviceService.setDeviceParam(repository.did, JsonUtils.toJson(valueRequest))
                .workOn(ioScheduler).deliverOn(AndroidSchedulers.mainThread())
            val values = ObservableMap(
                ObservableMap(valueSource, SettingApi.ResponseMapper(SubPageDataParser.INSTANCE)),
                SettingApi.ResponseMapper(SubPageDataResultMapper.INSTANCE)
            )
            val zipper = SubPageZipper(repository)
            val combined = Observable.zip(ranges, values, androidx.fragment.app.d_2(5, zipper))
            val observer = LambdaObserver(
                ResultConsumer(2, SubPageResultHandler(repository)),
                ErrorConsumer(3, SubPageErrorHandler(repository)),
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            combined.subscribe(observer)
            repository.disposable = observer
        }
    }
}
