/*
 * Shows one channel's region exiting settings and lets the user edit and save them. loadData fills
 * the repository's range data, region data, selected channel and saved snapshot, reusing whatever
 * is already cached. It reports back through the view model's load, error and channel-select
 * events. Observers set up in onViewCreated turn those events into loading, failure or content
 * states, and hand the channel to ChannelDataHandler and ChannelListObserver to build the rows.
 * Saving goes through viewModel.saveChannel, a successful save closes the activity, and leaving
 * with unsaved changes asks first.
 */
package com.module.fenvatec.event.jaltavel

import common.requestDeviceParam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.fenvatec.R
import com.module.fenvatec.base.BaseRemoteSmartFragment
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.RegionExitingRangeData
import com.module.fenvatec.databinding.FragmentJaltaVelBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import app.connection.DataApiManager
import app.jaltavel.ChannelDataParser
import app.jaltavel.ChannelDataHandler
import app.device.callbacks.ModeCheckedChangeListener
import com.google.gson.Gson
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.jaltavel.ChannelListObserver
import app.jaltavel.RegionExitingResultMapper
import app.jaltavel.ParseRegionExitingResponse
import app.jaltavel.ResponseMapper
import app.result2.Resource
import java.io.Serializable

class RegionExitingFragment : BaseRemoteSmartFragment() {
    lateinit var binding: FragmentJaltaVelBinding
    private lateinit var mDivider: RegionExitingDivider
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mSimpleItemAdapter: SimpleItemAdapter
    private val activityViewModel: RegionExitingActViewModel by activityViewModels()
    /**
     * Built by RegionExitingViewModelFactory from the activity view model's regionParams and this
     * fragment, rather than by the default factory.
     */
    val viewModel: RegionExitingViewModel by viewModels {
        RegionExitingViewModelFactory(activityViewModel.regionParams, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentJaltaVelBinding.inflate(inflater, container, false).let { binding ->
            this.binding = binding
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied before anything loads, so the fragment's view model carries the activity's
        // preview parameters.
        viewModel.eventInfo = activityViewModel.eventInfo
        with(binding.appBar) {
            titleText.setText(R.string.remote_setting_smart_detection_region_exiting)
            startLayout.setOnClickListener { requireActivity().finish() }
            endText.setText(R.string.remote_setting_save)
            endText.visibility = View.VISIBLE
            endText.setOnClickListener { viewModel.saveChannel() }
            // Save starts disabled; the hasChangesLiveData observer below enables it once the
            // repository reports changes.
            endText.isEnabled = false
        }
        // Called before the observers below are registered; LiveData hands its latest value to an
        // observer added later, so an early result is not lost.
        loadData()
        binding.layoutLoadingFailed.setOnInflateListener { _, _ ->
            loadData()
        }
        // This listener replaces the one set just above; after inflation, tapping the failure
        // layout hides it and retries loadData.
        binding.layoutLoadingFailed.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener {
                inflated.visibility = View.GONE
                loadData()
            }
        }
        // A user's tap edits the channel's switch (asking first when other events exclude it).
        binding.switchMotionDetection.setOnCheckedChangeListener { button, isChecked ->
            setContentVisible(isChecked)
            ModeCheckedChangeListener(this, 2).onCheckedChanged(button, isChecked)
        }
        binding.rvSchedules.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(requireContext())
            // Kept in a field because the adapter is given the same divider instance below.
            mDivider = RegionExitingDivider(requireContext())
            recycler.addItemDecoration(mDivider)
        }
        viewModel.saving.observe(viewLifecycleOwner, EventObserver {
            // The save text is dimmed to half opacity while a save is in progress.
            binding.appBar.endText.alpha = if (it) 0.5f else 1f
        })
        viewModel.repository.hasChangesLiveData.observe(viewLifecycleOwner) {
            binding.appBar.endText.isEnabled = it
        }

        // Registered in onViewCreated, before the fragment starts, as the result API requires. A
        // picked channel replaces the selection; with rangeData already cached, loadData then just
        // reposts it without a request.
        val channelSelect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<RegionExitingData.ChannelBean>("channel_select")?.let {
                    viewModel.repository.selectedChannel = it
                    loadData()
                }
            }
        }

        // Row lists posted to channels go to ChannelListObserver, which also receives the picker
        // launcher.
        viewModel.channels.observe(viewLifecycleOwner, EventObserver<List<MultiItemEntity>>(ChannelListObserver(this, channelSelect)))
        // The selected-channel row opens the picker with the loaded region data.
        binding.tint.setOnClickListener {
            channelSelect.launch(Intent(requireContext(), JaltaVelChannelSelectActivity::class.java)
                .putExtra("channel_data", viewModel.repository.regionData))
        }
        // When loading ends, the content is shown regardless of the switch; the channel-select
        // result that loadData posts right after it then applies the switch's state.
        viewModel.loadState.observe(viewLifecycleOwner, EventObserver { isLoading ->
            binding.appBar.root.isVisible = !isLoading
            setContentVisible(!isLoading)
            binding.layoutLoadingFailed.isVisible = false
        })
        // A failure keeps the app bar visible, hides the content and shows the retry layout.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            binding.appBar.root.isVisible = true
            setContentVisible(false)
            binding.layoutLoadingFailed.isVisible = true
        })
        viewModel.channelSelect.observe(viewLifecycleOwner, EventObserver {
            // The channel's rows are built from its data and the range (posted to channels above).
            ChannelDataHandler(this)(it)
            if (it is Resource.Success) {
                // Setting isChecked from code fires the switch listener above when the state
                // actually changes, so that path runs here too.
                binding.switchMotionDetection.isChecked = it.data.regionExitingEnable
                setContentVisible(it.data.regionExitingEnable)
            }
        })
        viewModel.save.observe(viewLifecycleOwner, EventObserver {
            if (it is Resource.Success) {
                // Only a successful save closes the screen; errors and Loading leave it open.
                requireActivity().finish()
            }
        })
        // QuickItemAdapter is wired to the nested SimpleItemAdapter and to the same divider
        // instance the RecyclerView uses.
        mAdapter = QuickItemAdapter(null, null)
        binding.rvSchedules.adapter = mAdapter
        mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        mAdapter.simpleAdapter = mSimpleItemAdapter
        mAdapter.itemDecoration = mDivider
        mSimpleItemAdapter.addChildClickViewIds(
            R.id.iv_check,
            R.id.tv_check
        )
        // A tap on either check view only redraws that row; this listener does not change the
        // check state itself.
        mSimpleItemAdapter.setOnItemChildClickListener { adapter, _, position ->
            adapter.notifyItemChanged(position)
        }
        registerOnBackPressed {
            val repository = viewModel.repository
            val selected = repository.selectedChannel
            // The dialog appears only when a channel is loaded and differs, by equals, from the
            // snapshot taken at load time; with nothing loaded the activity just finishes.
            if (selected != null && selected != repository.savedChannel) {
                showExitDialog()
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Posts the current channel through channelSelectEvent, fetching only the range or region data
     * the repository does not hold yet.
     */
    fun loadData() {
        val viewModel = viewModel
        val select = viewModel.channelSelectEvent
        val load = viewModel.loadEvent
        val error = viewModel.errorEvent
        val repository = viewModel.repository
        val selected = repository.selectedChannel
        // Fast path: with both the selection and the range cached, the selection is reposted
        // synchronously and no loading event is posted, for example right after the picker
        // returns.
        if (selected != null && repository.rangeData != null) {
            select.value = Event(Resource.Success(selected))
        } else {
            load.value = Event(true)
            val rangeData = repository.rangeData
            // Each half is either the cached value wrapped by Observable.just or a device request,
            // so zip below always waits on exactly two sources.
            val rangeRequest: Observable<Resource<RegionExitingRangeData>> = if (rangeData != null) {
                Observable.just(Resource.Success(rangeData))
            } else {
                // initializes the shared remote setting API
                DataApiManager.apiManager
                // Requests the range from the device identified by queryText for the repository's
                // channel names, then maps the raw reply into a Resource.
                requestDeviceParam(repository.queryText, "/API/AlertDetection/JaltaVel/Range", repository.channelNames)
                    .map(ChannelDataParser)
                    .map { response -> ResponseMapper(response) as Resource<RegionExitingRangeData> }
            }
            val regionData = repository.regionData
            val dataRequest: Observable<Resource<RegionExitingData>> = if (regionData != null) {
                Observable.just(Resource.Success(regionData))
            } else {
                // initializes the shared remote setting API
                DataApiManager.apiManager
                requestDeviceParam(repository.queryText, "/API/AlertDetection/JaltaVel/Get", repository.channelNames)
                    .map(ParseRegionExitingResponse)
                    .map { response -> RegionExitingResultMapper(response) as Resource<RegionExitingData> }
            }
            // zip emits once both sources have emitted; the repository is updated only when both
            // results are Success.
            Observable.zip(
                rangeRequest,
                dataRequest,
                BiFunction<Resource<RegionExitingRangeData>, Resource<RegionExitingData>, Resource<RegionExitingData.ChannelBean>> { rangeResult, dataResult ->
                    if (rangeResult is Resource.Success && dataResult is Resource.Success) {
                        repository.rangeData = rangeResult.data
                        repository.regionData = dataResult.data
                        // channelInfo is keyed by channelId; if that key is absent the selection
                        // becomes null and an Error is emitted below.
                        repository.selectedChannel = dataResult.data.channelInfo[repository.channelId]
                        // The Gson round trip makes a separate copy, so later edits to
                        // selectedChannel leave it unchanged; back press and saveChannel compare
                        // against this snapshot.
                        repository.savedChannel = Gson().fromJson(Gson().toJson(repository.selectedChannel), RegionExitingData.ChannelBean::class.java)
                    }
                    // If either result failed the repository is left as it was, so an earlier
                    // selection is still emitted as Success; an Error comes only when no channel
                    // is selected.
                    repository.selectedChannel?.let { Resource.Success(it) }
                        ?: Resource.Error(IllegalStateException("JaltaVel data is null"))
                }
            ).subscribe({ result ->
                load.value = Event(false)
                when (result) {
                    is Resource.Success -> select.value = Event(result)
                    is Resource.Error -> error.value = Event(result)
                    else -> Unit
                }
            }, {
                load.value = Event(false)
                // Throwables that are not Exceptions are wrapped, so errorEvent always carries an
                // Exception.
                error.value = Event(Resource.Error(it as? Exception ?: Exception(it)))
            })
        }
    }

    /** The same as [setContentVisible]. */
    fun updateSwitchState(visible: Boolean) = setContentVisible(visible)

    /**
     * The schedule list and the settings block are always shown or hidden together.
     */
    fun setContentVisible(visible: Boolean) {
        binding.rvSchedules.visibility = if (visible) View.VISIBLE else View.GONE
        binding.layoutSettings.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showSaveDialog() = showExitDialog()

    fun reload() = loadData()

    fun submit() = loadData()

    /**
     * Exit finishes without saving; Save calls saveChannel, and the activity closes only once the
     * save observer receives Success.
     */
    fun showExitDialog() {
        val dialog = AlertDialogBuilder(requireContext())
        dialog.hideTitle()
        dialog.setMessage(R.string.remote_setting_data_changed)
        dialog.setNegativeButton(R.string.remote_setting_exit) { requireActivity().finish() }
        dialog.setPositiveButton(R.string.remote_setting_save) {
            viewModel.saveChannel()
        }
        dialog.create()
        dialog.show()
    }

}
