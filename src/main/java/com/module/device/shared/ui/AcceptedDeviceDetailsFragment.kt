package com.module.device.shared.ui

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.connection.CoreManager
import app.connection.DataApiManager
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
import app.device.DeviceRepository
import app.client.DelDeviceFlow
import io.reactivex.rxjava3.core.Observer
import app.device.util.DeviceTypeUtils
import io.reactivex.rxjava3.disposables.Disposable

class AcceptedDeviceDetailsFragment : BaseViewBindingFragment<FragmentAcceptedDeviceDetailsBinding>() {
	private val TAG = "AcceptedDeviceDetailsFragment"

	private val viewModel by activityViewModels<ShareDevicesViewModel>()
	private lateinit var adapter: SelectAcceptedChannelAdapter
	private var savedNickname: String = ""


	override fun createBinding(inflater: LayoutInflater): FragmentAcceptedDeviceDetailsBinding {
		return FragmentAcceptedDeviceDetailsBinding.inflate(inflater)
	}

	override fun onDestroy() {
		super.onDestroy()
		// The view model is activity-scoped, so the did in searchText outlives this fragment
		// unless it is cleared here.
		viewModel.searchText = ""
	}

	override fun initView() {
		// searchText holds the did of the device to show. When no stored device matches, the
		// screen closes before any view is bound.
		val device = DeviceRepository.getDeviceByDid(viewModel.searchText)
		if (device == null) {
			ToastUtils.showShort("Get Device Failed")
			findNavController().navigateUp()
			return
		}
		binding.apply {
			titleBar.apply {
				backImage.setOnClickListener {
					findNavController().navigateUp()
				}
				titleText.text = device.devName
			}
			tvUserEmail.text = device.fromEmail
			// A null nickname leaves savedNickname empty, so any non-blank text enables saving.
			device.nickname?.let { savedNickname = it }
			etUserNickname.setText(device.nickname)
			etUserNickname.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
				override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
				override fun afterTextChanged(editable: Editable?) {
					// Saving is enabled only when the text is non-blank and differs from the last
					// saved value.
					if (savedNickname != editable.toString() && !editable.toString().isBlank()) {
						binding.ivSaveNickname.isEnabled = true
						binding.ivSaveNickname.setImageResource(R.drawable.ic_save)
					} else {
						binding.ivSaveNickname.isEnabled = false
						binding.ivSaveNickname.setImageResource(R.drawable.ic_save_unenable)
					}
				}
			})
			ivSaveNickname.setOnClickListener {
				viewModel.updateNickname(
					viewModel.searchText,
					binding.etUserNickname.text.toString(),
					SaveNicknameCallback(this@AcceptedDeviceDetailsFragment)
				)
			}
			btnDelete.setOnClickListener {
				showLoading(false)
				showDeleteWithButtonDialog(
					getString(
						if (DeviceTypeUtils.isNvr(device.devType!!)) R.string.dialog_delete_shared_and_nch_nvr_message
						else R.string.dialog_delete_shared_and_nch_camera_message
					),
					onPositiveClick = {
						lifecycleScope.launch { saveChannels(device) }
					}
				)
			}
		}
		if (DeviceTypeUtils.isNvr(device.devType!!)) {
			//获取子设备名称
			val channels = DeviceRepository.getDeviceChannels(device.cloudId).result
			val list = mutableListOf<AcceptedChannelItem>()
			for (channel in channels) {
				// A channel is listed only when its sortIndex matches a chn in the accepted share
				// entry for this did. Unmatched channels are dropped.
				viewModel.acceptedChannels.firstOrNull { it.did == viewModel.searchText }?.chnInfo?.firstOrNull { channel.sortIndex == it.chn }
					?.let {
						list.add(
							AcceptedChannelItem(
								it.chn,
								(if (TextUtils.isEmpty(channel.chnName)) {
									// An empty chnName falls back to chnId. If both are empty or
									// null, the non-null assertion throws.
									channel.chnId
								} else channel.chnName)!!
							)
						)
					}
			}
			adapter = SelectAcceptedChannelAdapter(R.layout.item_select_accepted_channel, list)
			binding.recyclerCameras.adapter = adapter
			adapter.f_3 = AcceptedDeviceItemClickListener(this)
		} else {
			binding.tvCameras.visibility = View.GONE
			binding.recyclerCameras.visibility = View.GONE
		}
	}

	// 取消共享的方法逻辑
	private suspend fun saveChannels(device: Device) {
		showLoading(false)

		if (DeviceTypeUtils.isNvr(device.devType!!)) {
			val did = device.devId
			val channels = mutableListOf<Int>()
			val channelItems = mutableListOf<AcceptedChannelItem>()
			// The adapter is only created for NVR devices. Without the check, reading it would
			// throw.
			if (::adapter.isInitialized) {
				for (d in adapter.data) {
					if (d.isChecked) {
						channelItems.add(d)
						channels.add(d.channel)
					}
				}
			}
			val list: MutableList<HashMap<String, List<Int>>> = ArrayList()
			val channel: MutableList<Int> = ArrayList()
			if (AppUtils.isNullOrEmpty(channels)) {
				// When nothing is checked, the request still carries a single 0 instead of an
				// empty list.
				channel.add(0)
			} else {
				for (t in channels) {
					channel.add(t)
				}
			}
			// The request body is a list holding one map from device id to channels. For example,
			// did "X" with channels 1 and 3 checked sends [{"X": [1, 3]}].
			val hashMap = HashMap<String, List<Int>>()
			hashMap[did] = channel
			list.add(hashMap)
			CoreManager.instance!!.nchRequests.watchNchDevices(list)
				.catch {
					ToastUtils.showShort(R.string.toast_request_failed)
				}
				.collect(
					DeleteDeviceCollector(this, channelItems)
				)
		} else {
			val did = device.devId
			// fails fast when the core manager is not initialised
			CoreManager.instance!!.nchRequests
			DelDeviceFlow(DataApiManager.apiManager.deviceApi().deleteDevice(did))
				.catch {
					ToastUtils.showShort(R.string.toast_request_failed)
				}
				.collect(
					DeleteSingleDeviceSuccessCollector(this)
				)
		}
	}

	class SaveNicknameCallback(private val fragment: AcceptedDeviceDetailsFragment) : Observer<String> {
		override fun onNext(t: String) {}

		override fun onComplete() {
			// savedNickname is assigned before setText. The watcher then sees equal text and
			// disables the save button.
			fragment.savedNickname = fragment.binding.etUserNickname.text.toString()
			fragment.binding.etUserNickname.setText(fragment.savedNickname)
			ToastUtils.showLong(R.string.remote_setting_save_success)
		}

		override fun onError(throwable: Throwable) {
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
