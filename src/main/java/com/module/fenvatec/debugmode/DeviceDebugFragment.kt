/*
 * Shows and edits a device's debug settings: the fragment requests the allowed SSH port range and
 * the current settings from the device, then lets the user change the port and save. Replies reach
 * the screen through repository LiveData events that the fragment observes from onViewCreated. The
 * view model holds the unsaved-change check and the save request. The fragment's view model shares
 * its repository with the activity-scoped view model, so both work on the same loaded and edited
 * data. Save stays disabled until changes exist, and leaving with changes asks for confirmation
 * first.
 */
package com.module.fenvatec.debugmode

import app.result2.Resource
import devicedebug.callbacks.SaveResultHandler
import app.list.items.ItemBase
import devicedebug.callbacks.DebugDataLoadedHandler
import devicedebug.callbacks.DebugItemsObserver
import com.blankj.utilcode.util.ToastUtils
import devicedebug.callbacks.DebugDataResponseMapper
import devicedebug.callbacks.DebugDataResponseParser
import devicedebug.callbacks.DebugDataResultHandler
import devicedebug.callbacks.RangeResponseMapper
import devicedebug.callbacks.RangeResponseParser
import devicedebug.callbacks.RangeResultHandler
import devicedebug.callbacks.RepositoryErrorLogHandler
import devicedebug.callbacks.RepositoryErrorLogger
import devicedebug.callbacks.SshPortTextWatcher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import common.requestDeviceParam

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.databinding.FragmentDeviceDebugBinding
import com.module.fenvatec.fragment.adapter.ExpandDivider
import dialog.AlertDialogBuilder
import app.bean.Event

class DeviceDebugFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var binding: FragmentDeviceDebugBinding
    private val activityViewModel by activityViewModels<DeviceDebugActViewModel>()
    /**
     * Scoped to this fragment, but built by ViewModelFactory around the activity view model's
     * repository, so both view models read and write the same data.
     */
    val viewModel by viewModels<DeviceDebugViewModel> {
        ViewModelFactory(activityViewModel.repository, this)
    }
    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mDivider: ExpandDivider

    var requestFlags = 65535

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_device_debug, null, false)
        binding = FragmentDeviceDebugBinding.bind(rootView)

        binding.layoutLoadingFailed.setOnInflateListener { _, _ ->
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.apply {
            startIcon.setOnClickListener { confirmExit() }
            titleText.setText(R.string.remote_setting_debug_mode)
            endText.apply {
                visibility = View.VISIBLE
                setText(R.string.remote_setting_save)
                setOnClickListener {
                    // Saves only when the port field holds a value inside the range set by the
                    // sshPortRange filter; otherwise the click does nothing.
                    if (binding.editContent.isInRange()) viewModel.saveSettings()
                }
                // Starts disabled; the loadingStateAlias observer and the port text watcher enable
                // it once there are unsaved changes.
                isEnabled = false
            }
        }
        setupAdapter()

        // Both replies are delivered through observeOn(mainThread), so they arrive after this
        // method has registered the observers below.
        loadDeviceDebug()

        viewModel.items.observe(viewLifecycleOwner) { items ->
            @Suppress("UNCHECKED_CAST")
            DebugItemsObserver(this)(items as List<ItemBase<*>>)
        }
        viewModel.repository.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                dismissLoading()
            }
        })
        viewModel.repository.debugDataLoaded.observe(viewLifecycleOwner, EventObserver { data ->
            binding.layoutLoadingFailed.isVisible = false
            DebugDataLoadedHandler(this)(data)
        })
        viewModel.repository.sshPortRangeLoaded.observe(viewLifecycleOwner, EventObserver { range ->
            binding.editContent.setFilter(
                minValue = range.sshPort.min, maxValue = range.sshPort.max,
                digits = 0, canEmpty = false, isEndPointSupported = false
            )
        })
        viewModel.repository.showMessage.observe(viewLifecycleOwner, EventObserver { message ->
            ToastUtils.showShort(message)
        })
        viewModel.repository.saveResult.observe(viewLifecycleOwner, EventObserver { message ->
            if (message.isNullOrEmpty()) {
                // Saved: the toast, and the saved settings become the baseline.
                SaveResultHandler(this)(Resource.Success(""))
            } else {
                ToastUtils.showShort(message)
            }
        })
        viewModel.loadingStateAlias.observe(viewLifecycleOwner) { isDataChanged ->
            binding.appBar.endText.isEnabled = isDataChanged
        }
        val editBinding = binding
        editBinding.editContent.let { layout ->
            layout.editTextView.inputType = InputType.TYPE_CLASS_NUMBER
            // The typed port goes into the edited settings (an empty field shows its error).
            layout.editTextView.addTextChangedListener(SshPortTextWatcher(editBinding, this))
            // This watcher is added after SshPortTextWatcher, and a TextView calls its watchers in
            // the order they were added, so this afterTextChanged runs after that watcher has
            // written the edited settings.
            layout.editTextView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    editBinding.appBar.endText.isEnabled = viewModel.hasUnsavedChanges()
                }
            })
        }
        // A back press takes the same confirm-before-leaving path as the app bar's back icon.
        registerOnBackPressed {
            confirmExit()
        }
    }

    private fun setupAdapter() {
        // The divider draws rows of view type 100 or 101 as headers and rows of type 9 as groups;
        // any other view type is neither.
        mDivider = object : ExpandDivider(requireContext()) {
            override fun isHeaderType(itemViewType: Int): Boolean {
                return itemViewType == 101 || itemViewType == 100
            }

            override fun isGroupType(itemViewType: Int): Boolean {
                return itemViewType == 9
            }
        }
        mAdapter = QuickItemAdapter(null, null)
        binding.debugRv.addItemDecoration(mDivider)
        binding.debugRv.adapter = mAdapter
    }

    /** The same as [loadDeviceDebug]. */
    fun sendF7Command() = loadDeviceDebug()
    /**
     * Reloads both the range and the settings, the same as sendF7Command.
     */
    fun updateView() = loadDeviceDebug()

    /**
     * Saves directly, without the isInRange check that the Save button and the exit dialog run
     * first.
     */
    fun submit() = viewModel.saveSettings()

    fun loadDeviceDebug() {
        // Request the allowed value range first, then the current debug settings
        val rangeRepository = viewModel.repository
        // This subscription is separate from the settings request below and neither waits for the
        // other, so the range and the settings may arrive in either order.
        requestDeviceParam(rangeRepository.did, "/API/DeviceDebug/Range", ArrayList())
            .map { RangeResponseParser(it) }
            .map { RangeResponseMapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ RangeResultHandler(rangeRepository)(it) }, { RepositoryErrorLogHandler(rangeRepository)(it) })

        val repository = viewModel.repository
        // Only this request raises the loading event; the range request runs without one.
        repository.loadingEvent.value = Event(true)
        requestDeviceParam(repository.did, "/API/DeviceDebug/Get")
            .map { DebugDataResponseParser(it) }
            .map { DebugDataResponseMapper(it) }
            .observeOn(AndroidSchedulers.mainThread())
            // The handler stores the baseline before it notifies observers, so any unsaved-change
            // check they run compares against the new data.
            .subscribe({ DebugDataResultHandler(repository)(it) }, { RepositoryErrorLogger(repository)(it) })
    }

    private fun confirmExit() {
        // With no loaded data or no edited data, hasUnsavedChanges is false and the activity
        // closes at once.
        if (viewModel.hasUnsavedChanges()) {
            AlertDialogBuilder(requireContext()).apply {
                create()
                setMessage(R.string.remote_setting_data_changed)
                // Exit discards the edits by finishing the activity.
                setNegativeButton(R.string.remote_setting_exit) {
                    requireActivity().finish()
                }
                // Save keeps the screen open; if the port is out of range, nothing is saved.
                setPositiveButton(R.string.remote_setting_save) {
                    if (binding.editContent.isInRange()) viewModel.saveSettings()
                }
                create()
                show()
            }
        } else {
            requireActivity().finish()
        }
    }
}
