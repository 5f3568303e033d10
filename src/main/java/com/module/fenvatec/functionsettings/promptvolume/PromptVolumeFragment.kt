/*
 * Loads, shows and edits a device's prompt volume settings. onViewCreated starts loading and sets
 * up the app bar and the list. It then attaches observers to the shared state's LiveData streams,
 * which drive the list, the loading indicator, hints, save results and the save button colour.
 * Loading zips a range request with a current-value request and skips either one when its data is
 * already cached. Leaving asks for confirmation whenever the edited volume differs from the loaded
 * one.
 */
package com.module.fenvatec.functionsettings.promptvolume

import common.requestDeviceParam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.Event
import com.module.base.BaseFragment
import com.module.base.decoration.GroupDivider
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.module.fenvatec.base.QuickItemAdapter
import com.module.fenvatec.databinding.FragmentAudioSettingsBinding
import dialog.AlertDialogBuilder
import io.reactivex.rxjava3.internal.functions.Functions
import app.prompt.DeviceResponseMapper
import app.prompt.DeviceResponseUnwrapper
import app.prompt.HintVisibilityObserver
import app.prompt.LoadingStateObserver
import app.prompt.PromptVolumeDataParser
import app.prompt.PromptVolumeErrorHandler
import app.prompt.PromptVolumeListObserver
import app.prompt.PromptVolumeLoadHandler
import app.prompt.PromptVolumeRangeItemAdder
import app.prompt.RangeDataParser
import app.prompt.ResultCombiner
import app.prompt.SaveResultToaster
import app.prompt.SwitchTextColorBinder
import app.result2.Resource
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import app.pairing2.StorageViewInflater
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class PromptVolumeFragment : BaseFragment() {
	private val activityViewModel by activityViewModels<PromptVolumeActViewModel>()
	/**
	 * The factory receives the activity-scoped repository, so this view model works on the same
	 * state the activity filled in.
	 */
	val viewModel by viewModels<PromptVolumeViewModel> {
		PromptVolumeViewModelFactory(
			activityViewModel.repository,
			this
		)
	}
	lateinit var binding: FragmentAudioSettingsBinding
	lateinit var mAdapter: QuickItemAdapter
	private lateinit var mDivider: GroupDivider

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentAudioSettingsBinding.inflate(inflater, container)
		binding.loadingFailedStub.setOnInflateListener(StorageViewInflater(this, 1))
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// loadData sets flagLiveData before the observers below exist; LiveData keeps the latest
		// value and delivers it once the flag observer is attached.
		loadData()
		with(binding.appBar) {
			startIcon.setOnClickListener(this@PromptVolumeFragment::onBack)
			with(endText) {
				visibility = View.VISIBLE
				setText(R.string.remote_setting_save)
				setOnClickListener(this@PromptVolumeFragment::onSave)
				// Save starts disabled, so nothing can be sent before data is loaded and edited.
				isEnabled = false
			}
			titleText.setText(R.string.remote_setting_audio_settings)
		}
		binding.audioSettingsList.apply {
			val linearLayoutManager = LinearLayoutManager(requireContext())
			layoutManager = linearLayoutManager
			mDivider = object : GroupDivider(requireContext()) {
				override fun isHeaderViewType(type: Int): Boolean {
					// The divider treats view types 100 and 101 as group headers.
					return type == 101 || type == 100
				}

			}
			addItemDecoration(mDivider)
			mAdapter = QuickItemAdapter(null, null)
			setAdapter(mAdapter)
			// The adapter gets the same divider instance it decorates with.
			mAdapter.itemDecoration = mDivider
		}
		viewModel.liveData.observe(viewLifecycleOwner, Observer(PromptVolumeListObserver(this)))
		viewModel.repository.volumeLiveDataView.observe(
			viewLifecycleOwner,
			EventObserver(PromptVolumeRangeItemAdder(this))
		)
		viewModel.repository.flagLiveDataView.observe(
			viewLifecycleOwner,
			EventObserver(LoadingStateObserver(this))
		)
		viewModel.repository.toastLiveDataView.observe(
			viewLifecycleOwner,
			EventObserver(HintVisibilityObserver(this))
		)
		viewModel.repository.saveLiveDataView.observe(
			viewLifecycleOwner,
			EventObserver(SaveResultToaster)
		)
		viewModel.repository.boolLiveDataView.observe(
			viewLifecycleOwner,
			Observer(SwitchTextColorBinder(this))
		)

		// System back goes through the same unsaved-change check as the toolbar back icon.
		registerOnBackPressed {
			confirmExit()
		}

	}

	private fun loadData() {
		viewModel.repository.run {
			flagLiveData.value = Event(true)
			// Cached range data skips the network and is wrapped in Resource.Success, so both
			// branches emit the same type.
			val rangeRequest = rangeData?.let { Observable.just(Resource.Success(it)) } ?: run {
				ObservableMap(
					ObservableMap(
						requestDeviceParam(
							lastMessage,
							"/API/FunctionSetting/PromptVolumeSettings/Range",
							ArrayList<String>()
						),
						RangeDataParser
					),
					DeviceResponseUnwrapper
				)
			}
			val volumeRequest = volumeData?.let { Observable.just(Resource.Success(it)) } ?: run {
				ObservableMap(
					ObservableMap(
						requestDeviceParam(lastMessage, "/API/FunctionSetting/PromptVolumeSettings/Get"),
						PromptVolumeDataParser
					),
					DeviceResponseMapper
				)
			}
			// zip waits for one item from each source before combining them. An error from either
			// source goes to the error handler instead.
			val combined = Observable.zip(
				rangeRequest,
				volumeRequest,
				ResultCombiner(this)
			)
			val observer = LambdaObserver(
				PromptVolumeLoadHandler(this),
				PromptVolumeErrorHandler(this),
				Functions.EMPTY_ACTION,
				Functions.emptyConsumer()
			)
			combined.subscribe(observer)
			// The load subscription is kept in saveRequest so that the view model's onCleared can
			// dispose it.
			saveRequest = observer
		}
	}

	private fun onBack(view: View) {
		confirmExit()
	}


	fun confirmExit() {
		viewModel.repository.run {
			// The comparison uses equals. Equal values, including both null, finish the screen at
			// once; any difference opens the dialog.
			if (defaultVolumeData != volumeData) {
				with(AlertDialogBuilder(requireContext())) {
					create()
					setMessage(R.string.remote_setting_data_changed)
					setNegativeButton(R.string.remote_setting_exit) {
						requireActivity().finish()
					}
					setPositiveButton(R.string.remote_setting_save) {
						// Choosing Save in the dialog runs the normal save path and does not
						// finish the activity.
						onSave(requireView())
					}
					show()
				}
			} else {
				requireActivity().finish()
			}
		}
	}

	private fun onSave(view: View) {
		viewModel.savePromptVolume()
	}

	// Names the click dispatchers use: the view model and the (re)load.
	fun viewModel() = viewModel
	fun setData() = loadData()
}
