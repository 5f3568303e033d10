/*
 * Shows one settings list for either a doorbell or a base station's ring settings, chosen by
 * audioSettings.isDoorbell in the activity's view model. The fragment observes the doorbell and
 * ring sub-view-models, and their events feed handler objects that build rows, toggle loading and
 * report saves. Rows reach the adapter through itemsLiveData. loadData starts the matching device
 * requests. Both back and the start icon go through confirmExit, which compares the edits with the
 * loaded copy before finishing.
 */
package com.module.fenvatec.functionsettings.doorbellaudiosettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.Event
import app.device.param.BaseStationRingGetParser
import app.device.param.BaseStationRingRangeParser
import app.lanlanex.AdapterItemsObserver
import app.lanlanex.ButtonStateHandler
import app.lanlanex.DataToItemsMapper
import app.lanlanex.DoorbellDataUpdateHandler
import app.lanlanex.DoorbellResponseMapper
import app.lanlanex.DoorbellResponseParser
import app.lanlanex.ErrorLogHandler
import app.lanlanex.RingDataLoadErrorHandler
import app.lanlanex.RingDataLoadHandler
import app.lanlanex.RingItemsLoader
import app.lanlanex.RingRangeReducer
import app.lanlanex.SaveFailedToast
import app.lanlanex.SaveResultHandler
import app.lanlanex.SaveSuccessToast
import app.misario.FragmentInflateListener
import app.ipc.ui2.ClickActionHandler
import app.result2.Resource
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.bean.DoorbellAudioSettingsData
import com.module.fenvatec.databinding.FragmentLanlaNexSettingsBinding
import common.requestDeviceParam
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.core.Observable

/**
 * Doorbell audio settings: the bell notice settings of a doorbell, or the ring settings of a base
 * station with doorbells. Rows that open the ringtone page switch the activity's tab.
 */
class DoorbellAudioSettingsFragment : BaseFragment() {
    lateinit var binding: FragmentLanlaNexSettingsBinding
    lateinit var mAdapter: QuickItemAdapter

    /**
     * Scoped to the activity, so its settings outlive this fragment's view; the ring branch of
     * loadData relies on that when ringSettings is already set.
     */
    val actViewModel: DoorbellAudioSettingsActViewModel by activityViewModels()
    /**
     * Scoped to the fragment and created by ViewModelFactory from the activity's audioSettings; it
     * is first reached in onViewCreated, once the activity view model exists.
     */
    val viewModel: DoorbellAudioSettingsViewModel by viewModels {
        ViewModelFactory(actViewModel.audioSettings, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLanlaNexSettingsBinding.inflate(inflater, container, false)
        binding.viewStub.setOnInflateListener(FragmentInflateListener(this, 1))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.startIcon.setOnClickListener { confirmExit() }
        binding.appBar.titleText.setText(R.string.remote_setting_doorbell_audio_settings)
        binding.appBar.endText.run {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            // Save stays on: nothing reports a doorbell's edits, so its click (ClickActionHandler 28)
            // saves only when the edits differ from the loaded settings; the ring settings turn it
            // off and on as they change (ButtonStateHandler).
            setOnClickListener(ClickActionHandler(28, this@DoorbellAudioSettingsFragment))
        }
        // Built with viewLifecycleOwner in onViewCreated, so a recreated view gets a fresh adapter
        // tied to the new view lifecycle.
        mAdapter = QuickItemAdapter(null, viewLifecycleOwner)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // Each list posted to itemsLiveData reaches the adapter through AdapterItemsObserver, and
        // only while the view lifecycle is active.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer(AdapterItemsObserver(this)))

        val doorbell = actViewModel.audioSettings.doorbellViewModel
        doorbell.settingsEvent.observe(viewLifecycleOwner, EventObserver {
            DataToItemsMapper(this).invoke(it as DoorbellAudioSettingsData)
        })
        doorbell.loadingEvent.observe(viewLifecycleOwner, EventObserver {
            if (it) showLoading(false) else dismissLoading()
        })
        doorbell.saveDoneEvent.observe(viewLifecycleOwner, EventObserver(SaveSuccessToast))
        doorbell.errorEvent.observe(viewLifecycleOwner, EventObserver(SaveFailedToast))

        val ring = actViewModel.audioSettings.ringViewModel
        ring.ringSettingsEvent.observe(viewLifecycleOwner, EventObserver(RingItemsLoader(this)))
        ring.saveResultEvent.observe(viewLifecycleOwner, EventObserver(SaveResultHandler(this)))
        // Observed with a plain Observer, so the latest value is delivered again to a recreated
        // view and the save button state is restored.
        ring.settingsChanged.observe(viewLifecycleOwner, Observer(ButtonStateHandler(this)))

        registerOnBackPressed { confirmExit() }
        // loadData runs on every view creation; its middle branch keeps a return from the ringtone
        // page from reloading over the edits.
        loadData()
    }

    /** Loads the bell notice settings of a doorbell, or the ring settings and their range (once per activity). */
    fun loadData() {
        val settings = actViewModel.audioSettings
        // The doorbell branch fetches each time it runs; only the ring settings are kept across
        // view recreations.
        if (settings.isDoorbell) {
            val doorbell = settings.doorbellViewModel
            // Posted before subscribing so the loader covers the whole request; the disposable is
            // kept so the list view model's onCleared can dispose it.
            doorbell.loadingEvent.value = Event(true)
            doorbell.loadDisposable = requestDeviceParam(doorbell.did, "/API/AlarmManagement/BellNotice/Get")
                .map(DoorbellResponseParser).map(DoorbellResponseMapper)
                .subscribe(DoorbellDataUpdateHandler(doorbell), ErrorLogHandler(doorbell))
        } else if (settings.ringViewModel.ringSettings != null) {
            // Back from the ringtone page (a new page in the same activity): the ring settings
            // being edited, with the ringtone picked there, are shown again as they are.
            settings.ringViewModel.ringSettingsEvent.value = Event(Resource.Success(settings.ringViewModel.ringSettings!!))
        } else {
            val ring = settings.ringViewModel
            // Loading goes out on the same ring settings event stream as the later result, so
            // RingItemsLoader handles both.
            ring.ringSettingsEvent.value = Event(Resource.Loading)
            val range = requestDeviceParam(ring.did, "/API/FunctionSetting/RingSetting/Range")
                .map(BaseStationRingRangeParser).map(DoorbellResponseMapper)
            val data = requestDeviceParam(ring.did, "/API/FunctionSetting/RingSetting/Get")
                .map(BaseStationRingGetParser).map(DoorbellResponseMapper)
            // zip waits for one range result and one settings result and combines them through
            // RingRangeReducer; if either request fails, the error handler receives it and nothing
            // is combined.
            ring.loadDisposable = Observable.zip(range, data, RingRangeReducer(ring))
                .subscribe(RingDataLoadHandler(ring), RingDataLoadErrorHandler(ring))
        }
    }

    /** Asks before leaving with unsaved edits. */
    fun confirmExit() {
        // hasChanges is false while nothing is loaded, so leaving during a load finishes without
        // asking.
        if (viewModel.hasChanges()) showSaveDialog() else requireActivity().finish()
    }

    fun showSaveDialog() {
        AlertDialogBuilder(requireContext()).apply {
            create()
            setMessage(R.string.remote_setting_data_changed)
            setNegativeButton(R.string.remote_setting_exit) { requireActivity().finish() }
            // Exit drops the edits and finishes; Save only submits, and nothing here closes the
            // page after it, so the save result events report the outcome.
            setPositiveButton(R.string.remote_setting_save) { viewModel.saveSettings() }
            show()
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
