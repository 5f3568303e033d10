/*
 * Shows and edits one channel's sound-detection settings: an on/off switch, a choice between sound
 * types and a list of rows that the user can save back to the device. loadData fetches the range
 * and the current data, reusing whatever the repository already holds, and zips the two replies
 * before the results reach the view model's LiveData. The observers in onViewCreated turn those
 * events into the switch state, the list, the loading view and the retry view. The Save text is
 * enabled only while repository.isChannelChanged() is true, and leaving with changes opens a
 * dialog instead of finishing at once.
 */
package com.module.fenvatec.alertdetection.lanrara

import common.requestDeviceParam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.databinding.FragmentLanraRaBinding
import com.module.fenvatec.databinding.FenvaTecAppbarBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import app.connection.DataApiManager
import app.result2.Resource
import app.lanrara.ui.ExtractRangeDataFunction
import app.lanrara.ui.SoundDetectionSwitchListener
import app.lanrara.ui.QueryEventFunction
import app.lanrara.ui.SaveEventFunction
import app.list.items.CheckItem
import app.lanrara.ui.HandleErrorFunction
import app.lanrara.ui.MapDataFunction
import app.lanrara.ui.MapRangeFunction
import app.lanrara.ui.ParseDataFunction
import app.lanrara.ui.ParseRangeFunction
import app.lanrara.ui.UpdateDataFunction

class SoundDetectionFragment : BaseFragment() {
    lateinit var binding: FragmentLanraRaBinding

    val actViewModel: SoundDetectionActViewModel by activityViewModels()

    /**
     * The factory receives the activity view model's state, so this fragment's view model works on
     * state shared with the activity.
     */
    val viewModel: SoundDetectionViewModel by viewModels {
        ViewModelFactory(actViewModel.state, this)
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment is created; a RESULT_OK return reloads the data, while a cancel leaves
     * the screen as it is.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }

    private lateinit var mSimpleItemAdapter: SimpleItemAdapter

    private lateinit var mDivider: GroupDivider

    lateinit var mAdapter: QuickItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and id always holds the last id tried, so if a
        // lookup returns null the exception below names the view that was missing.
        val view = inflater.inflate(R.layout.fragment_sound_detection, container, false)
        var id = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, id)
        if (appBarView != null) {
            val appBar = FenvaTecAppbarBinding.bind(appBarView)
            id = R.id.layout_loading_failed
            val loadingFailedStub = ViewBindings.findChildViewById<ViewStub>(view, id)
            if (loadingFailedStub != null) {
                id = R.id.sound_detection_divide_line
                val divideLine = ViewBindings.findChildViewById<View>(view, id)
                if (divideLine != null) {
                    id = R.id.sound_detection_rv
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        id = R.id.sound_detection_switch
                        val detectionSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, id)
                        if (detectionSwitch != null) {
                            id = R.id.sound_detection_switch_cl
                            val switchLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (switchLayout != null) {
                                id = R.id.tv_sound_detection
                                // The title TextView must exist, but it is only checked and is not
                                // passed into the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    val root = view as ConstraintLayout
                                    binding = FragmentLanraRaBinding(
                                        divideLine, loadingFailedStub, detectionSwitch,
                                        root, switchLayout, recyclerView, appBar
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.run {
            startIcon.setOnClickListener { requireActivity().finish() }
            titleText.setText(R.string.remote_setting_sound_detection)
            endText.apply {
                visibility = View.VISIBLE
                setText(R.string.remote_setting_save)
                // Save starts disabled and is enabled by the enabledLiveData observer once the
                // repository reports a changed channel.
                isEnabled = false
            }
            endLayout.setOnClickListener {
                viewModel.saveSoundDetection()
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDivider = object : GroupDivider(requireContext()) {
            // Item view types 100 and 101 are treated as group headers.
            override fun isHeaderViewType(viewType: Int): Boolean = viewType == 101 || viewType == 100
        }
        binding.recyclerView.addItemDecoration(mDivider)
        // The retry view is a ViewStub, so its click handler can only be attached after it
        // inflates, which happens the first time the message observer makes it visible.
        binding.viewStub.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener { loadData() }
        }

        mAdapter = QuickItemAdapter(null, null)
        binding.recyclerView.adapter = mAdapter

        val simpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
        mSimpleItemAdapter = simpleItemAdapter
        mAdapter.simpleAdapter = simpleItemAdapter
        // The same divider is handed to the adapter, so the adapter and the RecyclerView share one
        // decoration instance.
        mAdapter.itemDecoration = mDivider
        simpleItemAdapter.addChildClickViewIds(R.id.iv_check, R.id.tv_check)
        mSimpleItemAdapter.setOnItemChildClickListener { _, _, position ->
            val item = mSimpleItemAdapter.data[position] as CheckItem
            // A null value counts as unchecked, so the first tap on a fresh item checks it. For
            // example, if the tapped item goes from false to true, every other item is set to
            // false.
            item.liveData.value = item.liveData.value != true
            // The types are one choice, as updateSoundType stores them: the other shows the opposite.
            mSimpleItemAdapter.data.forEach {
                if (it != item) (it as CheckItem).liveData.value = item.liveData.value != true
            }
            viewModel.updateSoundType(item)
        }

        // Called after the adapters are in place, so a cached channel published synchronously
        // already has a list to fill.
        loadData()

        // Switch state from the view model arrives as a one-shot Event, so a replay after a
        // configuration change does not set the switch again.
        viewModel.switchState.observe(viewLifecycleOwner, EventObserver {
            binding.soundSwitch.isChecked = it
        })

        binding.soundSwitch.setOnCheckedChangeListener(SoundDetectionSwitchListener(this))

        viewModel.repository.enabledLiveData.observe(viewLifecycleOwner) { newState ->
            binding.soundSwitch.run {
                // The switch listener acts only on taps, so the value is
                // written only when it differs.
                if (isChecked != newState) {
                    isChecked = newState
                }
            }
            // Re-evaluated on every enabled-state change, so toggling the switch back to its saved
            // value disables Save again.
            binding.appbar.endText.isEnabled = viewModel.repository.isChannelChanged()
            // The list is shown only while detection is enabled.
            setContentVisible(newState)
        }

        // The rows, and each row's value written back to the channel as the user changes it.
        viewModel.items.observe(viewLifecycleOwner, EventObserver(app.lanrara.ui.SoundDetectionListUpdater(this)))

        viewModel.loadState.observe(viewLifecycleOwner, EventObserver {
            // loadState carries true while a request is running, so the content is hidden for the
            // whole request.
            setContentVisible(!it)
        })

        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            // Any message event reveals the retry view; tapping it calls loadData again.
            binding.viewStub.visibility = View.VISIBLE
        })

        viewModel.channel.observe(viewLifecycleOwner, EventObserver(QueryEventFunction(this)))

        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(SaveEventFunction(this)))

        registerOnBackPressed {
            // With nothing changed the activity closes at once; otherwise the user must choose
            // between discarding and saving.
            if (!viewModel.repository.isChannelChanged()) {
                requireActivity().finish()
            } else {
                showExitDialog()
            }
        }
    }

    fun loadData() {
        // Reads the view model's LiveData and repository once, so both sources and both
        // subscribers below work on the same objects.
        val model = viewModel
        val event = model.channel
        val loadEvent = model.loadState
        val errorEvent = model.message
        val repository = model.repository
        // Both parts already loaded: publish the cached channel without a new request.
        if (repository.rangeData != null) {
            val channel = repository.channel
            if (channel != null) {
                event.value = Event(Resource.Success(channel))
                return
            }
        }
        // Loading is signalled only when at least one part still has to be fetched or the channel
        // has not been built yet.
        loadEvent.value = Event(true)
        val rangeData = repository.rangeData
        // If rangeData is cached but channel is null, the range is replayed with Observable.just
        // and only the data part may go to the device.
        val rangeSource = if (rangeData != null) {
            Observable.just<Resource<*>>(Resource.Success(rangeData))
        } else {
            // Touches the lazily created client before sending.
            DataApiManager.apiManager
            requestDeviceParam(
                repository.deviceId,
                "/API/AlertDetection/LanraRa/Range",
                arrayListOf(repository.channelKey)
            )
                .map(ParseRangeFunction())
                .map(MapRangeFunction())
        }
        val soundDetectionData = repository.deviceData
        // Each part is either replayed from the repository or requested from the device with the
        // same deviceId and channelKey.
        val dataSource = if (soundDetectionData != null) {
            Observable.just<Resource<*>>(Resource.Success(soundDetectionData))
        } else {
            DataApiManager.apiManager
            requestDeviceParam(
                repository.deviceId,
                "/API/AlertDetection/LanraRa/Get",
                arrayListOf(repository.channelKey)
            )
                .map(ParseDataFunction())
                .map(MapDataFunction())
        }
        // zip emits once both sources have emitted, so ExtractRangeDataFunction always sees a
        // range result paired with a data result. An error from either source goes to
        // HandleErrorFunction instead of UpdateDataFunction.
        Observable.zip<Resource<*>, Resource<*>, Resource<*>>(rangeSource, dataSource, ExtractRangeDataFunction(repository))
            .subscribe(
                UpdateDataFunction(loadEvent, repository, errorEvent, event),
                HandleErrorFunction(loadEvent, errorEvent, repository)
            )
    }

    fun setContentVisible(visible: Boolean) {
        // The RecyclerView and emptyView always share the same visibility, so both appear or
        // disappear together.
        binding.recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.emptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shown only when leaving with unsaved changes: Exit discards them, Save sends them through
     * saveSoundDetection.
     */
    fun showExitDialog() {
        // The dialog has no title, and its two buttons map to the two ways of leaving.
        AlertDialogBuilder(requireContext()).apply {
            create()
            setMessage(R.string.remote_setting_data_changed)
            // Finishes without saving, so the edited values are dropped.
            setNegativeButton(R.string.remote_setting_exit) {
                requireActivity().finish()
            }
            setPositiveButton(R.string.remote_setting_save) {
                // Saving from here uses the same path as the app bar's Save text.
                viewModel.saveSoundDetection()
            }
            hideTitle()
            show()
        }
    }
}
