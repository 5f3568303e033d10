/*
 * Shows a device's exception settings as a list, loads them from the device and lets the user save
 * edits. onCreateView creates the binding. onViewCreated wires the app bar and list, starts a
 * load, then attaches observers to the view model's and repository's LiveData. loadExceptionData
 * sends two device-parameter requests, the range and the current values. It zips their results
 * into the repository through RangeDataReducer and stores the subscription there, so a later load
 * or the view model's onCleared can dispose it.
 */
package com.module.fenvatec.general.exception

import common.requestDeviceParam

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
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.databinding.FragmentExceptionBinding
import app.bean.Event
import app.norverio.ButtonStateUpdater
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.norverio.ExceptionDataHandler
import app.norverio.ExceptionDataLoadHandler
import app.norverio.ExceptionDataParser
import app.norverio.ExceptionDataResponseMapper
import app.norverio.ExceptionListObserver
import app.norverio.ExceptionLoadErrorHandler
import app.norverio.ExceptionRangeDataParser
import app.norverio.ExceptionRangeResponseMapper
import app.norverio.LoadingStateHandler
import app.norverio.RangeDataReducer
import app.norverio.SaveEventHandler
import app.norverio.ShowErrorAction
import app.fenvatec.RemoteSettingHelper
import io.reactivex.rxjava3.core.Observable
import app.pairing2.FragmentViewInflater

class ExceptionFragment : BaseFragment() {
    private val tag = "ExceptionFragment"
    /**
     * Built by ViewModelFactory around the activity view model's pageInfo, so this fragment's view
     * model works on the repository the activity view model holds; being lazy, it needs the
     * fragment attached to an activity when first read.
     */
    val viewModel by viewModels<ExceptionViewModel> {
        ViewModelFactory(activityViewModel.pageInfo, this)
    }
    private val activityViewModel by activityViewModels<ExceptionActViewModel>()

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentExceptionBinding

    /** The channel the page shows, set from the channel menu; shown at the end of the buzzer row. */
    var currentChannel: String = ""
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mDivider: GroupDivider

    private var filterText = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentExceptionBinding.inflate(inflater).apply {
            binding = this
            // The inflate listener is set before the root is returned, so it is in place whenever
            // the failure layout is inflated later.
            layoutLoadingFailed.setOnInflateListener(FragmentViewInflater(this@ExceptionFragment, 2))
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startIcon.setOnClickListener {
            activity?.finish()
        }
        binding.appBar.endText.apply {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            setOnClickListener {
                viewModel.saveExceptionData()
            }
            // Starts disabled; saveExceptionData also returns without sending while
            // lastExceptionData is null, so nothing can be sent before a load has finished.
            isEnabled = false
        }
        binding.appBar.titleText.text = RemoteSettingHelper.getPageTitle(viewModel.repository.currentPage, "")
        // The header check must list every header view type the adapter produces; types 100, 101
        // and 102 are the ones treated as headers here.
        mDivider = object : GroupDivider(requireContext()) {
            // Item view types treated as group headers
            override fun isHeaderViewType(viewType: Int): Boolean {
                return viewType == 101 ||
                        viewType == 100 ||
                        viewType == 102
            }
        }
        binding.exceptionRv.addItemDecoration(mDivider)
        mAdapter = QuickItemAdapter(null, null)
        binding.exceptionRv.adapter = mAdapter
        // The load starts before the observers below are attached; LiveData hands each new
        // observer its latest value once the view is active, so a result that arrives first is not
        // lost.
        loadExceptionData()

        viewModel.items.observe(viewLifecycleOwner, EventObserver(ExceptionListObserver(this)))
        viewModel.repository.switchResult.observe(viewLifecycleOwner, EventObserver(LoadingStateHandler(this)))
        viewModel.repository.exceptionResult.observe(viewLifecycleOwner, EventObserver(ExceptionDataHandler(this)))
        viewModel.repository.errorMessage.observe(viewLifecycleOwner, EventObserver(ShowErrorAction(this)))
        viewModel.repository.mutableSettingResult.observe(viewLifecycleOwner, EventObserver(SaveEventHandler(this)))
        // loadingState holds a plain Boolean rather than an Event, so it is observed without
        // EventObserver and every change is delivered.
        viewModel.repository.loadingState.observe(viewLifecycleOwner, Observer(ButtonStateUpdater(this)))
    }

    fun requireBinding() = binding

    /** The same as [loadExceptionData]. */
    fun requestData() = loadExceptionData()

    /**
     * Raises switchResult first so LoadingStateHandler can react, then disposes any earlier load,
     * so calling requestData again yields one result rather than two.
     */
    private fun loadExceptionData() {
        val repo = viewModel.repository
        repo.mutableSwitchResult.value = Event(true)
        repo.requestDisposable?.apply {
            if (!isDisposed) dispose()
        }
        // The range request sends an empty list as its body; each response runs through its parser
        // and then its mapper before being zipped.
        val rangeSingle = requestDeviceParam(
            repo.deviceSerial,
            "/API/AlarmManagement/Exception/Range",
            ArrayList()
        )
            .map(ExceptionRangeDataParser)
            .map(ExceptionRangeResponseMapper)
        val dataSingle = requestDeviceParam(repo.deviceSerial, "/API/AlarmManagement/Exception/Get")
            .map(ExceptionDataParser)
            .map(ExceptionDataResponseMapper)
        // zip emits only once both requests have produced a value; an error from either one goes
        // to ExceptionLoadErrorHandler instead of RangeDataReducer.
        val combinedSingle = Observable.zip(
            rangeSingle,
            dataSingle,
            RangeDataReducer(repo)
        )
        combinedSingle.subscribe(
            ExceptionDataLoadHandler(repo),
            ExceptionLoadErrorHandler(repo)
        ).also {
            // The cast relies on subscribe with two consumers returning a LambdaObserver, which is
            // the type the repository field holds.
            repo.requestDisposable = it as LambdaObserver<*>
        }
    }

}
