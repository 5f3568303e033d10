/*
 * Shows and edits a device's message notification settings as a list, loading range and channel
 * data and saving changes through the view model. Setup wires the app bar (back icon, a Save
 * button that starts disabled), a failure view in a view stub whose tap retries, and an outer
 * adapter holding a nested row adapter. The view model's channel, loading, error, data and save
 * events then drive the list, the failure view and closing the activity. loadSettings either
 * reuses cached repository data or zips two device requests whose merged result the repository
 * posts back into the view model's events. Leaving compares current and saved data first and asks
 * before discarding edits.
 */
package com.module.fenvatec.alarm.messagenotification

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.base.SimpleItemAdapter
import com.module.fenvatec.bean.MessageNotificationChannelData
import com.module.fenvatec.bean.MessageNotificationRangeData
import com.module.fenvatec.databinding.FragmentMessageNotificationBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import app.messagenotification.callbacks.ChannelDataParser
import app.messagenotification.callbacks.ChannelResponseMapper
import app.messagenotification.callbacks.ItemChildClickListener
import app.messagenotification.callbacks.ListObserverCallback
import app.messagenotification.callbacks.QueryEventCallback
import app.messagenotification.callbacks.RangeDataParser
import app.messagenotification.callbacks.RangeResponseMapper
import app.result2.Resource

class MessageNotificationFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its repository is the one the factory below hands to this
     * fragment's view model, and both share one state.
     */
    private val actViewModel by activityViewModels<MessageNotificationActViewModel>()
    /**
     * Built lazily on first access; the factory calls requireContext(), so the first access must
     * come after the fragment is attached.
     */
    val viewModel by viewModels<MessageNotificationViewModel> {
        MessageNotificationFactory(
            requireContext(),
            actViewModel.repository,
            this@MessageNotificationFragment
        )
    }
    private lateinit var mDivider: GroupDivider
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mSimpleItemAdapter: SimpleItemAdapter
    lateinit var binding: FragmentMessageNotificationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            appBar.run {
                titleText.setText(R.string.remote_setting_mobile_notification_title)
                startIcon.setOnClickListener { confirmExit() }
                endText.run {
                    visibility = View.VISIBLE
                    setText(R.string.remote_setting_save)
                    setOnClickListener { viewModel.saveSettings() }
                    // Stays disabled until the hasChanges observer further down reports an edit.
                    isEnabled = false
                }
            }

            val layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager
            // The override returns false for every view type, so this divider treats no row as a
            // header.
            mDivider = object : GroupDivider(requireContext()) {
                override fun isHeaderViewType(viewType: Int): Boolean = false
            }
            recyclerView.addItemDecoration(mDivider)

            // inflate loading error
            viewStub.setOnInflateListener { viewStub, inflated ->
                val view: View = inflated.findViewById(R.id.layout_failed_view)
                // The stub is hidden before reloading; if the retry fails too, the error observer
                // makes it visible again.
                view.setOnClickListener {
                    viewStub.visibility = View.GONE
                    loadSettings()
                }
            }

            // Starts with no rows; they arrive through the channels observer.
            mAdapter = QuickItemAdapter(null, null)
            recyclerView.adapter = mAdapter

            // settings recyclerview
            mSimpleItemAdapter = SimpleItemAdapter(viewLifecycleOwner)
            mAdapter.simpleAdapter = mSimpleItemAdapter
            mAdapter.itemDecoration = mDivider
            mSimpleItemAdapter.run {
                addChildClickViewIds(R.id.iv_check, R.id.tv_check)
                // A tap on a type row's check flips it and rebuilds the notification types.
                setOnItemChildClickListener(ItemChildClickListener(this@MessageNotificationFragment, 0))
            }

        }

        // Only a false state from the shared activity view model starts a load; true is ignored.
        actViewModel.stateLiveData.observe(viewLifecycleOwner, EventObserver {
            if (!it) {
                loadSettings()
            }
        })

        // Registered in onViewCreated, before the fragment is started, as the Activity Result API
        // requires. Any returned result reloads, whatever its result code.
        val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it?.run {
                loadSettings()
            }
        }
        // The launcher is set on the adapter again on every list event, before the rows are handed
        // to the callback.
        viewModel.channels.observe(viewLifecycleOwner, EventObserver {
            mAdapter.launcher = intentLauncher
            ListObserverCallback(this, intentLauncher)(it)
        })

        // Only true hides the failure view; false leaves it as it is.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                binding.viewStub.visibility = View.GONE
            }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            binding.viewStub.visibility = View.VISIBLE
        })

        viewModel.data.observe(
            viewLifecycleOwner,
            EventObserver {
                // Any non-success data shows the failure view; success goes to the query callback.
                if (it !is Resource.Success) {
                    binding.viewStub.visibility = View.VISIBLE
                } else QueryEventCallback(this)(it)
            }
        )

        viewModel.save.observe(viewLifecycleOwner, EventObserver {
            // Only a successful save closes the activity; on error the screen stays open with the
            // user's edits.
            if (it is Resource.Success) {
                requireActivity().finish()
            }
        })

        // hasChanges is plain LiveData, not an Event, so a recreated view gets the latest value
        // and the Save button comes back in the right state.
        viewModel.repository.hasChanges.observe(viewLifecycleOwner) { hasChange ->
            binding.run {
                appBar.endText.isEnabled = hasChange
            }
        }

        // System back takes the same path as the app bar's start icon.
        registerOnBackPressed {
            confirmExit()
        }
    }

    /**
     * Fills dataEvent either straight from cache or after fetching whatever range or channel data
     * the repository lacks.
     */
    private fun loadSettings() {
        val model = viewModel
        val event = model.dataEvent
        val loadEvent = model.loadEvent
        val errorEvent = model.errorEvent
        val repository = model.repository
        val savedData = repository.savedChannelData
        // With both parts cached, no request and no loading event happen; the saved data is posted
        // as success at once.
        if (savedData != null && repository.rangeData != null) {
            event.value = Event(Resource.Success(savedData))
        } else {
            // Posting true also hides the failure view through the loading observer.
            loadEvent.value = Event(true)
            val rangeData = repository.rangeData
            // Each half is cached or fetched on its own. For example, cached range data with no
            // channel data sends only the Get request and wraps the range in just().
            val rangeObservable: Observable<Resource<MessageNotificationRangeData>> = if (rangeData != null) {
                Observable.just<Resource<MessageNotificationRangeData>>(Resource.Success(rangeData))
            } else {
                requestDeviceParam(
                    repository.deviceId,
                    "/API/AlarmManagement/MessageNotification/Range",
                    repository.channelIds
                )
                    .map { @Suppress("UNCHECKED_CAST") (RangeResponseMapper(RangeDataParser(it)) as Resource<MessageNotificationRangeData>) }
            }
            val channelData = repository.channelData
            val channelObservable: Observable<Resource<MessageNotificationChannelData>> = if (channelData != null) {
                Observable.just<Resource<MessageNotificationChannelData>>(Resource.Success(channelData))
            } else {
                requestDeviceParam(
                    repository.deviceId,
                    "/API/AlarmManagement/MessageNotification/Get",
                    repository.channelIds
                )
                    .map { @Suppress("UNCHECKED_CAST") (ChannelResponseMapper(ChannelDataParser(it)) as Resource<MessageNotificationChannelData>) }
            }
            // zip waits until both sources have emitted once, then lets the repository merge the
            // pair; errorEvent is passed along for it to report problems.
            val disposable = Observable.zip(
                rangeObservable,
                channelObservable,
                BiFunction { range: Resource<MessageNotificationRangeData>, channel: Resource<MessageNotificationChannelData> ->
                    repository.mergeLoadResult(range, channel, errorEvent)
                }
            ).subscribe({ loaded ->
                repository.handleLoadResult(loaded, loadEvent, errorEvent, event)
            }, {
                // A thrown error ends loading and posts an error wrapping the throwable and its
                // message.
                loadEvent.value = Event(false)
                errorEvent.value = Event(Resource.Error(Exception(it.message, it)))
            })
            // Kept on the repository so the view model's onCleared can dispose it.
            repository.requestHandle = disposable
        }
    }

    /** Loads again, e.g. from the retry button of the failure view. */
    fun refresh() = loadSettings()

    /** Save text colour for the enabled state of the Save button. */
    fun textColor(enabled: Boolean): Int = getToolbarTextColor(enabled)

    /**
     * Counts as changed only when both current and saved data exist and differ; if either is null
     * the activity closes without asking. In the dialog, Exit drops the edits, while Save closes
     * only once the save succeeds.
     */
    private fun confirmExit() {
        val repository = viewModel.repository
        val current = repository.data
        val saved = repository.savedChannelData
        val changed = if (current != null && saved != null) {
            current != saved
        } else {
            false
        }
        if (changed) {
            AlertDialogBuilder(requireContext()).run {
                hideTitle()
                setMessage(R.string.remote_setting_data_changed)
                setNegativeButton(R.string.remote_setting_exit) {
                    requireActivity().finish()
                }
                setPositiveButton(R.string.remote_setting_save) {
                    viewModel.saveSettings()
                }
                create()
                show()
            }
        } else {
            requireActivity().finish()
        }
    }

    fun handleBack() = confirmExit()
}
