/*
 * Shows and edits a device's night vision settings. On view creation it configures the top bar
 * with Save disabled. It then either publishes the cached current data at once or loads the range
 * and channel settings. Each of those two is fetched from the device unless the repository already
 * holds it, and the two are joined with zip. The handler objects set the view model's events, and
 * observers on the view model's LiveData feed those events back into this fragment's update
 * methods. Leaving the screen goes through one check that compares the original data with the
 * current data and offers to save when they differ.
 */
package com.module.fenvatec.functionsettings.nightvision

import common.requestDeviceParam

import io.reactivex.rxjava3.internal.functions.Functions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.databinding.FragmentNightVisionBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import app.nightvision.ButtonStateHandler
import app.nightvision.ErrorEventHandler
import app.nightvision.LoadingStateHandler
import app.nightvision.MergeRangeDataFunction
import app.nightvision.NightVisionErrorHandler
import app.nightvision.NightVisionChannelHandler
import app.nightvision.NightVisionRangeParser
import app.nightvision.ParseChannelDataFunction
import app.nightvision.QueryEventHandler
import app.nightvision.SaveEventHandler
import app.nightvision.SettingsLoadHandler
import app.nightvision.SettingsRefreshHandler
import app.nightvision.ToChannelResultMapper
import app.nightvision.DeviceParamResponseMapper
import app.fenvatec.RemoteSettingHelper
import app.result2.Resource
import io.reactivex.rxjava3.core.Observable
import util.ResourceUtils

class NightVisionFragment : BaseFragment() {
    lateinit var mBinding: FragmentNightVisionBinding

    private val actViewModel: NightVisionActViewModel by activityViewModels()
    /**
     * The factory reads actViewModel.nightVisionData, so the activity-scoped view model is created
     * first, on the first access of nightVisionViewModel.
     */
    val nightVisionViewModel: NightVisionViewModel by viewModels {
        NightVisionViewModelFactory(actViewModel.nightVisionData, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentNightVisionBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.nightVisionTopBar.startIcon.setOnClickListener {
            handleExitRequest()
        }
        mBinding.nightVisionTopBar.endText.apply {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)

            setOnClickListener {
                nightVisionViewModel.saveNightVision()
            }
            // Save starts disabled; only the buttonStateLive observer registered below can change
            // that.
            isEnabled = false
        }
        mBinding.nightVisionTopBar.titleText.setText(R.string.remote_setting_night_title)

        // Use the cached settings if present, otherwise load range and channel settings
        val model = nightVisionViewModel
        val event = model.dataEvent
        val loadEvent = model.loadEvent
        val errorEvent = model.stringEvent
        val repository = model.repository
        val currentData = repository.currentData
        // Both currentData and rangeData must be cached to skip loading. If only currentData
        // exists, the else branch still runs, and it reuses any cached channelData.
        if (currentData != null && repository.rangeData != null) {
            event.value = Event(Resource.Success(currentData))
        } else {
            // The loading event is raised before any request is built. NightVisionChannelHandler
            // and NightVisionErrorHandler are both handed loadEvent for the later state change.
            loadEvent.value = Event(true)
            val rangeData = repository.rangeData
            val channelList = repository.channelTags
            // Each source falls back to a device request only when its cache is empty, and it maps
            // the reply twice: first the parser, then the Resource mapper. For example, with
            // rangeData cached and channelData null, only the "/NightVision/Get" request is sent,
            // and the range side emits its cached value at once.
            val rangeObservable = if (rangeData != null) {
                Observable.just(Resource.Success(rangeData))
            } else {
                ObservableMap(
                    ObservableMap(
                        requestDeviceParam(
                            repository.did,
                            "/API/FunctionSetting/NightVision/Range",
                            channelList
                        ),
                        NightVisionRangeParser
                    ),
                    DeviceParamResponseMapper
                )
            }
            val channelData = repository.channelData
            val channelObservable = if (channelData != null) {
                Observable.just(Resource.Success(channelData))
            } else {
                ObservableMap(
                    ObservableMap(
                        requestDeviceParam(
                            repository.did,
                            "/API/FunctionSetting/NightVision/Get",
                            channelList
                        ),
                        ParseChannelDataFunction
                    ),
                    ToChannelResultMapper
                )
            }
            // zip emits one merged item only after both sources have each emitted, and
            // MergeRangeDataFunction receives the repository to combine them. An error from either
            // source goes to NightVisionErrorHandler. Completion and subscription are ignored
            // through the empty action and consumer.
            Observable.zip(rangeObservable, channelObservable, MergeRangeDataFunction(repository)).subscribe(
                LambdaObserver(
                    NightVisionChannelHandler(loadEvent, repository, event, errorEvent),
                    NightVisionErrorHandler(loadEvent, errorEvent, repository),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
            )
        }

        // The event values above may be set before these observers attach. LiveData keeps the
        // latest value and delivers it once the view lifecycle is started.
        nightVisionViewModel.rangeEventLive.observe(
            viewLifecycleOwner,
            EventObserver(NightVisionRangeObserver(this))
        )
        nightVisionViewModel.loadEventLive.observe(
            viewLifecycleOwner,
            EventObserver(LoadingStateHandler(this))
        )
        nightVisionViewModel.stringEventLive.observe(
            viewLifecycleOwner,
            EventObserver(ErrorEventHandler(this))
        )
        nightVisionViewModel.dataEventLive.observe(
            viewLifecycleOwner,
            EventObserver(QueryEventHandler(this))
        )
        nightVisionViewModel.emptyEventLive.observe(
            viewLifecycleOwner,
            EventObserver(SaveEventHandler(this))
        )
        // This is a plain Observer, not EventObserver, so every button state value reaches
        // ButtonStateHandler, including the latest one again after the view is recreated.
        nightVisionViewModel.repository.buttonStateLive.observe(
            viewLifecycleOwner,
            Observer(ButtonStateHandler(this))
        )
        nightVisionViewModel.switchEventLive.observe(
            viewLifecycleOwner,
            EventObserver(SettingsLoadHandler(this))
        )
        nightVisionViewModel.flagEventLive.observe(
            viewLifecycleOwner,
            EventObserver(SettingsRefreshHandler(this))
        )
        // The system back press and the top bar start icon both route through the same
        // unsaved-changes check.
        registerOnBackPressed {
            handleExitRequest()
        }
    }

    /**
     * This calls save() on the view model, a different method from the saveNightVision() used by
     * the top bar and the dialog.
     */
    fun save() = nightVisionViewModel.save()

    fun handleExitRequest() {
        val repository = nightVisionViewModel.repository
        // The data counts as changed only when both snapshots exist and differ by equals. If
        // either one is null, the activity finishes without asking.
        val changed = repository.originalData != null &&
                repository.currentData != null &&
                repository.originalData != repository.currentData
        if (changed) {
            AlertDialogBuilder(requireContext()).apply {
                create()
                setMessage(R.string.remote_setting_data_changed)
                // Exit discards the edits by finishing the activity. Save calls saveNightVision
                // and does not finish the activity here.
                setNegativeButton(
                    textId = R.string.remote_setting_exit,
                    listener = { requireActivity().finish() },
                )
                setPositiveButton(
                    textId = R.string.remote_setting_save,
                    listener = { nightVisionViewModel.saveNightVision() },
                )
                create()
                show()
            }
        } else {
            requireActivity().finish()
        }
    }

    fun updateLedVisibility() {
        val selectedLed = nightVisionViewModel.selectedLed
        val visibleString =
            ResourceUtils.getString(R.string.remote_night_led_visible, null)
        // The localized "visible" string is turned back into its unlocalized form before it is
        // compared with selectedLed. Any other value, including null, shows the invisible tip
        // instead.
        if (selectedLed == RemoteSettingHelper.unlocalizeNightMode(visibleString)) {
            mBinding.visibleLedTip.visibility = View.VISIBLE
            mBinding.invisibleLedTip.visibility = View.GONE
        } else {
            mBinding.visibleLedTip.visibility = View.GONE
            mBinding.invisibleLedTip.visibility = View.VISIBLE
        }
    }

    fun updateModeVisibility() {
        // selectedMode is localized and then compared with the three localized mode strings. If
        // none of them matches, all three description views keep their current visibility.
        val selectedMode =
            RemoteSettingHelper.localizeNightMode(nightVisionViewModel.selectedMode)
        when (selectedMode) {
            ResourceUtils.getString(
                R.string.remote_night_auto_mode,
                null
            ) -> {
                mBinding.autoModeDescLl.visibility = View.VISIBLE
                mBinding.colorModeDescLl.visibility = View.GONE
                mBinding.smartModeDescLl.visibility = View.GONE
            }

            ResourceUtils.getString(
                R.string.remote_night_color_mode,
                null
            ) -> {
                mBinding.autoModeDescLl.visibility = View.GONE
                mBinding.colorModeDescLl.visibility = View.VISIBLE
                mBinding.smartModeDescLl.visibility = View.GONE
            }

            ResourceUtils.getString(
                R.string.remote_night_smart_mode,
                null
            ) -> {
                mBinding.autoModeDescLl.visibility = View.GONE
                mBinding.colorModeDescLl.visibility = View.GONE
                mBinding.smartModeDescLl.visibility = View.VISIBLE
            }
        }
    }

    // The view model under the names the click dispatchers use.
    fun nightVsionViewModel() = nightVisionViewModel
    fun getViewModel() = nightVisionViewModel
}
