/*
 * Shows the audio settings list and runs its load, save and exit flow. loadData reuses range and
 * settings cached in the repository and asks the device only for what is missing, then zips both
 * results and hands them to repository handlers. The screen never reads those results itself: it
 * observes the repository's LiveData streams through small observer classes tied to the view
 * lifecycle. Back press and the app bar's start icon share confirmExit, which compares pending
 * with current settings before finishing the activity.
 */
package com.module.fenvatec.functionsettings.audiosettings

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.module.base.BaseFragment
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.GroupDivider
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.bean.AudioSettingsData
import com.module.fenvatec.bean.AudioSettingsRangeData
import com.module.fenvatec.databinding.FragmentAudioSettingsBinding
import dialog.AlertDialogBuilder
import app.bean.Event
import app.cytenia.AudioItemsBuilder
import app.cytenia.AudioListObserver
import app.cytenia.AudioSettingsResponseParser
import app.cytenia.LoadErrorLogger
import app.cytenia.LoadingStateObserver
import app.cytenia.ResponseMapper
import app.cytenia.ResponseParser
import app.cytenia.ResponseToResultMapper
import app.cytenia.ResultPairHandler
import app.cytenia.SaveResultToast
import app.cytenia.SettingsLoadHandler
import androidx.lifecycle.Observer
import app.cytenia.ColorStateObserver
import app.cytenia.VisibleOnMessage
import io.reactivex.rxjava3.core.Observable
import app.result2.Resource

class AudioSettingsFragment : BaseFragment() {
    lateinit var binding: FragmentAudioSettingsBinding

    lateinit var mAdapter: QuickItemAdapter
    private lateinit var mDivider: GroupDivider

    private val actViewModel: AudioSettingsActViewModel by activityViewModels()
    /**
     * The repository comes from the activity-scoped view model, so its cached range, settings and
     * jobs outlive this fragment's view and are shared with anything else in the activity that
     * uses that view model.
     */
    val viewModel: AudioSettingsViewModel by viewModels {
        AudioSettingsViewModelFactory(actViewModel.settings, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAudioSettingsBinding.inflate(inflater, container)
        // The failure view exists only once the stub is inflated, so the retry click listener is
        // attached at inflate time; tapping it runs loadData again.
        binding.loadingFailedStub.setOnInflateListener { _, inflated ->
            inflated.setOnClickListener { loadData() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers below are attached; when range and settings are both
        // cached, the zipped Observable.just sources complete synchronously inside this call.
        loadData()
        //返回按钮
        binding.appBar.startIcon.setOnClickListener { confirmExit() }
        binding.appBar.endText.run {
            visibility = View.VISIBLE
            setText(R.string.remote_setting_save)
            setOnClickListener { viewModel.saveSettings() }
            // The save action starts disabled.
            isEnabled = false
        }
        binding.appBar.titleText.setText(R.string.remote_setting_audio_settings)
        binding.audioSettingsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            mDivider = object : GroupDivider(requireContext()) {
                override fun isGroupViewType(viewType: Int): Boolean {
                    return viewType == 101 || viewType == 100
                }
            }
            addItemDecoration(mDivider)
        }
        mAdapter = QuickItemAdapter(null, null)
        binding.audioSettingsList.adapter = mAdapter
        mAdapter.itemDecoration = mDivider
        viewModel.liveData.observe(viewLifecycleOwner, AudioListObserver(this))

        viewModel.repository.settingsResultData.observe(viewLifecycleOwner, EventObserver(
            AudioItemsBuilder(this)
        ))
        viewModel.repository.toggleResultData.observe(viewLifecycleOwner, EventObserver(
            LoadingStateObserver(this)
        ))
        viewModel.repository.errorMessageData.observe(viewLifecycleOwner, EventObserver(
            VisibleOnMessage(this)
        ))
        viewModel.repository.saveResultData.observe(viewLifecycleOwner, EventObserver(
            SaveResultToast
        ))
        // Unlike the streams above, loadingData is observed with a plain Observer instead of being
        // wrapped in EventObserver.
        viewModel.repository.loadingData.observe(viewLifecycleOwner, Observer(ColorStateObserver(this)))

        registerOnBackPressed {
            //退出设置页面,检查是否修改过数据,如果修改过,弹出提示框(退出则不保存,保存则保存数据)
            confirmExit()
        }
    }

    /**
     * Builds one source for the allowed ranges and one for the current settings. Each source is
     * either the cached value wrapped in Resource.Success or a device request to the Range or Get
     * endpoint, passed through its parser and mapper. For example, with range cached and settings
     * null, only the Get request is sent, using the same query and channel history.
     */
    fun loadData() {
        val repository = viewModel.repository
        // The loading toggle is posted before any request is made, even when both parts come from
        // cache.
        repository.toggleResult.value = Event(true)
        val rangeData = repository.range
        val channels = repository.history
        // cached data is reused, only missing parts are requested
        val rangeObservable: Observable<Resource<*>> = if (rangeData != null) {
            Observable.just(Resource.Success(rangeData))
        } else {
            requestDeviceParam(repository.query, "/API/FunctionSetting/AudioSettings/Range", channels)
                .map(AudioSettingsResponseParser)
                .map(ResponseToResultMapper)
        }
        val currentSettings = repository.currentSettings
        val settingsObservable: Observable<Resource<*>> = if (currentSettings != null) {
            Observable.just(Resource.Success(currentSettings))
        } else {
            requestDeviceParam(repository.query, "/API/FunctionSetting/AudioSettings/Get", channels)
                .map(ResponseParser)
                .map(ResponseMapper)
        }
        // zip emits only after each source has emitted once, and ResultPairHandler combines that
        // pair. An error from either source goes to LoadErrorLogger instead. The Disposable is
        // kept in loadJob so that the view model can dispose it in onCleared.
        val job = Observable.zip(rangeObservable, settingsObservable, ResultPairHandler(repository))
            .subscribe(SettingsLoadHandler(repository), LoadErrorLogger(repository))
        repository.loadJob = job
    }

    /**
     * The check uses !=, so equality of the settings objects decides; if both are null they count
     * as unchanged and the activity finishes at once. When they differ, exit finishes without
     * saving, while save starts saveSettings and leaves the activity open.
     */
    fun confirmExit() {
        val repository = viewModel.repository
        if (repository.pendingSettings != repository.currentSettings) {//数据变化
            val builder = AlertDialogBuilder(requireContext())
            builder.create()
            builder.setMessage(R.string.remote_setting_data_changed)
            builder.setNegativeButton(R.string.remote_setting_exit) {
                requireActivity().finish()
            }
            builder.setPositiveButton(R.string.remote_setting_save) {
                viewModel.saveSettings()
            }
            builder.show()
        } else {
            requireActivity().finish()
        }
    }
}
