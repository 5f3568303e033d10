/*
 * Builds the line-crossing detection settings screen: a toolbar whose save button starts disabled,
 * a switch, and a RecyclerView whose QuickItemAdapter holds a SimpleItemAdapter and the divider.
 * Each view-model LiveData is observed through an EventObserver that wraps a handler, and these
 * handlers drive what the screen shows. fetchChannelData loads the data. If the repository already
 * has both a channel and range data, it posts that channel to saveEvent. Otherwise it raises the
 * loading flag, zips range data and detection data (each from the repository cache or from a
 * device request), and passes the result to LineCrossingDataLoader or LineCrossingErrorHandler. On
 * back press, the activity finishes when the channel is unset or equals its copy; otherwise an
 * exit dialog opens.
 */
package com.module.fenvatec.event.linecrossingdetection

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.vellenex.BiFunctionAdapter
import app.messagenotification.callbacks.ItemChildClickListener
import app.device.callbacks.CheckChangeListener
import app.clicks.ViewClickDispatcher
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentElbeRoBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import app.ipc.ui2.ClickActionHandler
import app.bellazo.ConsumerDispatcher
import app.ipc.ui2.TaggedSuccessConsumer
import app.device.wifi.ClickableStubInflater
import app.elbero.observers.ChannelDataLoader
import app.elbero.observers.CheckedStateHandler
import app.elbero.observers.ItemListObserver
import app.elbero.observers.LineCrossingDataLoader
import app.elbero.observers.LineCrossingErrorHandler
import app.elbero.observers.LoadingFailedInflateListener
import app.elbero.observers.LoadingStateHandler
import app.elbero.observers.ParseRangeDataResponse
import app.elbero.observers.RangeDataCallback
import app.elbero.observers.ResponseMapper
import app.elbero.observers.ResponseParser
import app.elbero.observers.ResponseToDataResult
import app.elbero.observers.ResultVisibilityHandler
import app.elbero.observers.SaveResultHandler
import app.elbero.observers.SwitchObserver
import app.elbero.observers.TextColorHandler
import app.fenvatec.listeners2.ViewClickHandler
import app.connection.DataApiManager
import app.result2.Resource
import app.ui.click.ClickRouter
import app.support.ComposedCallback
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class LineCrossingFragment : BaseRemoteSmartFragment() {

    lateinit var binding: FragmentElbeRoBinding
    lateinit var mSimpleItemAdapter: SimpleItemAdapter
    lateinit var mAdapter: QuickItemAdapter
    lateinit var mDivider: LineCrossingDivider


    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    private val actViewModelLazy :Lazy<LineCrossingActViewModel> = activityViewModels()
    val actViewModel: Lazy<LineCrossingActViewModel> get() = actViewModelLazy
    /**
     * The factory runs only on the first read of viewModel, and it reads actViewModelLazy.value
     * first, so the activity-scoped view model exists before this one is built from its store.
     */
    private val viewModelLazy: Lazy<LineCrossingViewModel> = viewModels {
        LineCrossingViewModelFactory(
            actViewModelLazy.value.store,
            this@LineCrossingFragment
        )
    }

    val viewModel: LineCrossingViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the root view
        // itself; binding is assigned here so that onViewCreated can use it.
        return FragmentElbeRoBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            appBar.run {
                titleText.setText(R.string.remote_setting_smart_detection_line_crossing_title)
                startLayout.setOnClickListener(ViewClickHandler(4,this@LineCrossingFragment))
                endText.run {
                    setText(R.string.remote_setting_save)
                    visibility = View.VISIBLE
                    setOnClickListener(ViewClickDispatcher(this@LineCrossingFragment,29))
                    // Disabled on entry; the shown code does not enable it, so any enabling is
                    // left to the registered handlers.
                    isEnabled = false
                }
            }
            // Runs before the observers below are registered. In the cached branch it sets
            // saveEvent synchronously, and LiveData still hands that latest value to the observer
            // once it becomes active.
            fetchChannelData()
            viewStub.setOnInflateListener(ClickableStubInflater(this@LineCrossingFragment,2))
            // Replaces the listener set just above
            viewStub.setOnInflateListener(LoadingFailedInflateListener(
                this@LineCrossingFragment,
                binding
            ))
            switchCompat.setOnCheckedChangeListener(CheckChangeListener(this@LineCrossingFragment,
                1))
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                // Must be created here, before it is given to mAdapter.itemDecoration further
                // down; a lateinit read before this point would throw.
                mDivider = LineCrossingDivider(requireContext())
                addItemDecoration(mDivider)
            }
        }
        // LiveData observers only receive values once viewLifecycleOwner is STARTED, which happens
        // after onViewCreated returns. So by the time any handler runs, mAdapter and
        // mSimpleItemAdapter, which are assigned later in this method, are initialised.
        viewModel.switchLiveData.observe(
            viewLifecycleOwner,
            EventObserver(CheckedStateHandler(this))
        )
        viewModel.repository.checkedLiveState.observe(
            viewLifecycleOwner,
            SwitchObserver(0, TextColorHandler(this))
        )
            // Registered during onViewCreated, which is before the fragment reaches STARTED, as
            // the Activity Result API requires; the launcher is passed to ItemListObserver for the
            // list items to use.
            val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ComposedCallback(6,this)
            )
        viewModel.channelListLiveData.observe(
            viewLifecycleOwner,
            EventObserver(ItemListObserver(this,editLauncher))
        )


        viewModel.loadingLiveData.observe(viewLifecycleOwner, EventObserver(LoadingStateHandler(this)))
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            EventObserver(ResultVisibilityHandler(this))
        )
        viewModel.saveLiveData.observe(viewLifecycleOwner, EventObserver(ChannelDataLoader(this)))
        viewModel.emptyLiveData.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))



        // Both constructor arguments are null; the inner adapter and the decoration are attached
        // right after.
        mAdapter = QuickItemAdapter(null,null)
         binding.recyclerView.adapter = mAdapter

        mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        mAdapter.run {
            simpleAdapter = mSimpleItemAdapter
            itemDecoration = mDivider
        }
        mSimpleItemAdapter.run {
            // Only taps on these two child views reach ItemChildClickListener; taps elsewhere on a
            // row are not routed to it.
            addChildClickViewIds(R.id.iv_check, R.id.tv_check)
            setOnItemChildClickListener(ItemChildClickListener(this@LineCrossingFragment,1))
        }
        // Leave directly when nothing was edited, otherwise ask before discarding changes
        registerOnBackPressed {
            val repository = viewModel.repository
            val channel = repository.channel
            // == calls equals, so "unchanged" depends on how the channel type defines equality,
            // not on object identity.
            if (channel == null || channel == repository.channelCopy) {
                requireActivity().finish()
            }else showExitDialog()

        }
    }

    /** The same as [fetchChannelData]. */
    fun updateLines() = fetchChannelData()

    /**
     * Posts either a cached result or the outcome of a network load; it never touches the views
     * directly. Every outcome goes through saveEvent, loadingData or errorData.
     */
    fun fetchChannelData() {
        val viewModelValue = viewModel

        val saveEvent = viewModelValue.saveEvent

        val loadingData = viewModelValue.loadingData
        val repository = viewModelValue.repository

        val errorData = viewModelValue.errorData
        repository.run {

            val currentChannel = channel
            // Both values are needed for the shortcut. With a channel but no rangeData, for
            // example, it falls through and reloads; data that is already cached is still reused
            // below.
            if (currentChannel !=null && rangeData!=null){
                saveEvent.value = Event(Resource.Success(currentChannel))
            }else{

                // Set on the calling thread via setValue, so this method must run on the main
                // thread.
                loadingData.value = Event(true)

                // Cached data is reused, missing data is requested from the device
               val rangeSource =  rangeData?.let {
                // Wrapping the cached value in Resource.Success gives it the same element type as
                // the network branch, as zip requires.
                Observable.just<Resource<*>>(Resource.Success(it))
            } ?: run {
                   DataApiManager.apiManager
                   // The inner map is applied first: the raw response goes through
                   // ParseRangeDataResponse, then that result through ResponseToDataResult.
                   ObservableMap(
                       ObservableMap(
                           requestDeviceParam(
                           title,
                           "/API/AlertDetection/LCDDetection/Range",
                           channelNames
                       ),ParseRangeDataResponse
                       ),ResponseToDataResult)
               }
                // The same pattern as rangeSource, but it uses the Get endpoint and the
                // ResponseParser then ResponseMapper steps for the detection data.
                val dataSource = data?.let {
                    Observable.just<Resource<*>>(
                        Resource.Success(it)
                    )
                } ?: run {
                    DataApiManager.apiManager
                    ObservableMap(
                        ObservableMap(
                            requestDeviceParam(
                                title,
                                "/API/AlertDetection/LCDDetection/Get",
                                channelNames
                            ),ResponseParser
                        ),ResponseMapper
                    )
                }
                 // Acts as the zip combiner, receiving one range Resource and one data Resource
                 // and returning a single Resource; it is built with the repository.
                 val rangeDataCallback = RangeDataCallback(repository)

             // zip emits only once both sources have produced an item. If either source errors,
             // the pair is never combined and LineCrossingErrorHandler receives that error
             // instead.
             Observable.zip<Resource<*>, Resource<*>, Resource<*>>(
                 rangeSource, dataSource, rangeDataCallback)
                     .subscribe(
                             LineCrossingDataLoader(
                                 loadingData, repository, errorData,
                                 saveEvent),
                         LineCrossingErrorHandler(loadingData,errorData,repository))
            }
        }
    }




    /** The same as [showContent]. */
    fun updateLcdState(enabled: Boolean) = showContent(enabled)

    /**
     * The list and the divider view always change visibility together. GONE also frees their
     * layout space, unlike INVISIBLE.
     */
    fun showContent(visible: Boolean) {
        binding.run {
            recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
            divider.visibility = if (visible) View.VISIBLE else View.GONE

        }
    }

    /**
     * Exit is wired to ClickRouter and save to ClickActionHandler; create() builds the dialog
     * before show() displays it.
     */
    fun showExitDialog() {
        AlertDialogBuilder(requireContext()).apply {
            hideTitle()
            setMessage(R.string.remote_setting_data_changed)
            setNegativeButton(R.string.remote_setting_exit, ClickRouter(21,this@LineCrossingFragment))
            setPositiveButton(R.string.remote_setting_save, ClickActionHandler(23,this@LineCrossingFragment))
            create()
            show()
        }
    }
}
