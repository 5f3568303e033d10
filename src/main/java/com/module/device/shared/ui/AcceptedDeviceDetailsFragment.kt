/*
 * Shows one device shared by another account and lets the user rename that sharer or stop
 * receiving the device. initView finds the device by the did held in the shared view model's
 * searchText, then fills the title bar and the nickname editor, and for NVRs builds a checklist of
 * channels. The delete dialog and deleteSharedDevice both launch saveChannels, which sends either
 * a per-channel or a whole-device delete request and passes the result to collector objects.
 * SaveNicknameCallback refreshes savedNickname after a successful save, so the save button is
 * judged against the newest value.
 */
package com.module.device.shared.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.view.Gravity
import app.client.DelNchDeviceFlow
import app.device.db.Channel
import app.json.JsonUtils
import com.module.core.bean.DelDeviceRequestBody
import com.module.core.bean.DelNchDeviceRequestBody
import dialog.AlertDialogBuilder
import com.blankj.utilcode.util.ToastUtils
import com.module.base.BaseViewBindingFragment
import com.module.data.error.RequestFailedException
import com.module.device.R
import com.module.device.databinding.FragmentAcceptedDeviceDetailsBinding
import com.module.device.shared.ShareDevicesViewModel
import com.module.device.shared.adapter.SelectAcceptedChannelAdapter
import app.request.AppUtils
import app.device.callbacks.AcceptedDeviceItemClickListener
import app.device.callbacks.DeleteDeviceCollector
import app.device.callbacks.DeleteSingleDeviceSuccessCollector
import app.device.db.Device
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.share.items.AcceptedChannelItem
import com.module.core.bean.param.EmptyData
import app.device.DeviceRepository
import app.client.DelDeviceFlow
import io.reactivex.rxjava3.core.Observer
import app.device.util.DeviceTypeUtils
import io.reactivex.rxjava3.disposables.Disposable

class AcceptedDeviceDetailsFragment : BaseViewBindingFragment<FragmentAcceptedDeviceDetailsBinding>() {
	@JvmField
	val TAG = "AcceptedDeviceDetailsFragment"

	val viewModel by activityViewModels<ShareDevicesViewModel>()
	lateinit var adapter: SelectAcceptedChannelAdapter
	/**
	 * Last nickname known to be stored; the text watcher compares the editor against it to decide
	 * whether saving is allowed.
	 */
	private var savedNickname: String = ""


	override fun createBinding(inflater: LayoutInflater): FragmentAcceptedDeviceDetailsBinding {
		return FragmentAcceptedDeviceDetailsBinding.inflate(inflater)
	}

	override fun onDestroy() {
		super.onDestroy()
		// initView reads the did from searchText, so it is cleared when this screen is destroyed.
		viewModel.searchText = ""
	}

	override fun initView() {
		// If no device matches the did, a toast is shown and the screen closes before any view is
		// bound.
		val device = DeviceRepository.getDeviceByDid(viewModel.searchText)
		if (device == null) {
			ToastUtils.showShort("Get Device Failed")
			findNavController().navigateUp()
			return
		}
		binding.apply {
			titleBarBinding.apply {
				startIcon.setOnClickListener {
					findNavController().navigateUp()
				}
				titleText.text = device.devName
			}
			titleText.text = device.fromEmail
			device.nickname?.let { savedNickname = it }
			searchEditText.setText(device.nickname)
			searchEditText.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
				override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
				override fun afterTextChanged(editable: Editable?) {
					// Save is enabled only for non-blank text that differs from savedNickname;
					// with "Bob" saved, "Bob" or "  " disables it and "Bobby" enables it.
					if (savedNickname != editable.toString() && !editable.toString().isBlank()) {
						binding.backImage.isEnabled = true
						binding.backImage.setImageResource(R.drawable.ic_save)
					} else {
						binding.backImage.isEnabled = false
						binding.backImage.setImageResource(R.drawable.ic_save_unenable)
					}
				}
			})
			backImage.setOnClickListener {
				// The nickname belongs to the person who shared the device.
				viewModel.setUserNickname(
					device.fromEmail ?: "",
					binding.searchEditText.text.toString(),
					SaveNicknameCallback(this@AcceptedDeviceDetailsFragment)
				)
			}
			actionButton.setOnClickListener {
				AlertDialogBuilder(requireContext(), Gravity.CENTER).apply {
					create()
					// The message depends on device type; devType!! throws if the device has no
					// type.
					setMessage(
						if (DeviceTypeUtils.isNvr(device.devType!!)) R.string.dialog_delete_shared_and_nch_nvr_message
						else R.string.dialog_delete_shared_and_nch_camera_message
					)
					setNegativeButton(R.string.dialog_cancel_text)
					setPositiveButton(R.string.remote_setting_delete) {
						// Confirming runs the same unshare path as deleteSharedDevice.
						lifecycleScope.launch { saveChannels(device) }
					}
					show()
				}
			}
		}
		if (DeviceTypeUtils.isNvr(device.devType!!)) {
			//获取子设备名称
			val channels = DeviceRepository.getDeviceChannels(device.cloudId).blockingGet() as List<Channel>
			val list = mutableListOf<AcceptedChannelItem>()
			for (channel in channels) {
				// A channel becomes an item only if the accepted entry for this did has chnInfo
				// whose chn equals the channel's sortIndex; the label falls back to chnId when
				// chnName is empty.
				viewModel.acceptedChannels.firstOrNull { it.did == viewModel.searchText }?.chnInfo?.firstOrNull { channel.sortIndex == it.chn }
					?.let {
						list.add(
							AcceptedChannelItem(
								it.chn,
								(if (TextUtils.isEmpty(channel.chnName)) {
									channel.chnId
								} else channel.chnName)!!
							)
						)
					}
			}
			adapter = SelectAcceptedChannelAdapter(R.layout.item_select_accepted_channel, list)
			binding.deviceRecyclerView.adapter = adapter
			adapter.setOnItemClickListener(AcceptedDeviceItemClickListener(this))
		} else {
			// Non-NVR devices have no channel list, so the subtitle and list are hidden and
			// adapter stays uninitialized.
			binding.subtitleText.visibility = View.GONE
			binding.deviceRecyclerView.visibility = View.GONE
		}
	}

	/** Stops receiving the shared [device] (the delete dialog's confirm action). */
	fun deleteSharedDevice(device: Device) {
		lifecycleScope.launch { saveChannels(device) }
	}

	// 取消共享的方法逻辑
	private suspend fun saveChannels(device: Device) {
		// On failure the catch blocks below dismiss this loading view.
		showLoading(false)

		if (DeviceTypeUtils.isNvr(device.devType!!)) {
			val did = device.devId
			val channels = mutableListOf<Int>()
			val channelItems = ArrayList<AcceptedChannelItem>()
			// adapter exists only for NVRs built in initView; the guard avoids
			// UninitializedPropertyAccessException.
			if (::adapter.isInitialized) {
				for (d in adapter.data) {
					if (d.isChecked) {
						channelItems.add(d)
						channels.add(d.chn)
					}
				}
			}
			val list: MutableList<HashMap<String, List<Int>>> = ArrayList()
			val channel: MutableList<Int> = ArrayList()
			// With no channel checked the list becomes [0]; with channels 2 and 5 checked it
			// becomes [2, 5].
			if (channels.isNullOrEmpty()) {
				channel.add(0)
			} else {
				for (t in channels) {
					channel.add(t)
				}
			}
			val hashMap = HashMap<String, List<Int>>()
			hashMap[did] = channel
			// The request body holds one map from the did to its channel list, e.g. [{did: [2,
			// 5]}].
			list.add(hashMap)
			DelNchDeviceFlow(AppUtils.requestFlow("/usr/nch_del_dev", JsonUtils.toJson(DelNchDeviceRequestBody(list))))
				.catch {
					dismissLoading()
					ToastUtils.showShort(R.string.toast_request_failed)
				}
				.collect(
					DeleteDeviceCollector(this, channelItems)
				)
		} else {
			val did = device.devId
			// Devices other than NVRs are removed as a whole by did alone.
			DelDeviceFlow(AppUtils.requestFlow("/usr/del_dev", JsonUtils.toJson(DelDeviceRequestBody(did))))
				.catch {
					dismissLoading()
					ToastUtils.showShort(R.string.toast_request_failed)
				}
				.collect(
					DeleteSingleDeviceSuccessCollector<EmptyData>(this)
				)
		}
	}

	/**
	 * Observes the nickname save; only completion and error do work.
	 */
	class SaveNicknameCallback(private val fragment: AcceptedDeviceDetailsFragment) : Observer<String> {
		override fun onNext(t: String) {}

		override fun onComplete() {
			fragment.savedNickname = fragment.binding.searchEditText.text.toString()
			// setText fires afterTextChanged, which now sees text equal to savedNickname and
			// disables the save button.
			fragment.binding.searchEditText.setText(fragment.savedNickname)
			ToastUtils.showLong(R.string.remote_setting_save_success)
		}

		override fun onError(throwable: Throwable) {
			// Any throwable that is not a RequestFailedException makes this cast throw; known
			// codes map to specific toasts, and other codes get a generic failure toast.
			val code = (throwable as RequestFailedException).code
			if (code == "e_service_unreachable") {
				ToastUtils.showShort(R.string.toast_error_service_unreachable)
			} else if (code == "e_unauth") {
				ToastUtils.showShort(R.string.share_devices_toast_error_unauth)
			} else {
				ToastUtils.showShort(R.string.toast_request_failed)
			}
		}

		override fun onSubscribe(disposable: Disposable) {}
	}
}
