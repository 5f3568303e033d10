/*
 * Shows the first page of device sharing and decides where the invite button leads. createBinding
 * inflates the layout and checks its required child views. The root SwipeRefreshLayout serves as
 * both the binding root and the refresh layout. initView wires the invite button and the
 * pull-to-refresh gesture, which reports through the shared view model. DevicesLoadCallback
 * receives the device list. It stores its subscription on the fragment and either opens the device
 * selection screen or, when the user owns no device, shows a dialog.
 */
package com.module.device.shared.ui

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.module.base.BaseViewBindingFragment
import com.module.device.R
import com.module.device.databinding.FragmentStartPageBinding
import com.module.device.shared.ShareDevicesViewModel
import app.doorbell.handlers.MultiViewClickListener
import app.playback.callbacks.ClickDispatcher
import dialog.AlertDialogBuilder
import org.reactivestreams.Subscription
import org.reactivestreams.Subscriber
import app.device.db.Device
import app.doorbell.playback.PlaybackClickHandler

class InviteStartPageFragment : BaseViewBindingFragment<FragmentStartPageBinding>() {

	companion object {
		@JvmField
		val DEFAULT_VALUE = 0
	}

	val viewModel by activityViewModels<ShareDevicesViewModel>()

	var subscription: Subscription? = null

	override fun createBinding(inflater: LayoutInflater): FragmentStartPageBinding {
		val view = inflater.inflate(R.layout.fragment_start_page, null, false)
		// Tracks the id of the view being looked up, so a missing one can be reported
		var id = R.id.btn_invite
		val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
		if (actionButton != null) {
			id = R.id.iv_share_devices_base
			if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
				// The root cast happens only after the first two lookups pass, and the same object
				// fills both layout slots of the binding.
				val pageRefreshLayout = view as SwipeRefreshLayout
				id = R.id.tv_share_devices_to_family
				if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
					id = R.id.tv_share_devices_to_family_detail
					if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
						return FragmentStartPageBinding(pageRefreshLayout, actionButton, pageRefreshLayout)
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun initView() {
		binding.actionButton.setOnClickListener(MultiViewClickListener(14, this))
		binding.pageRefreshLayout.setColorSchemeColors(binding.pageRefreshLayout.context.getColor(R.color.theme_color))
		// Pulling down asks the management screen to load the share list again.
		binding.pageRefreshLayout.setOnRefreshListener {
			// The spinner stops at once instead of waiting for the reload, so the page never stays
			// in a refreshing state.
			binding.pageRefreshLayout.isRefreshing = false
			viewModel.finishedLiveData.postValue(true)
		}
	}

	class DevicesLoadCallback(private val fragment: InviteStartPageFragment) : Subscriber<List<Device>> {

		override fun onSubscribe(v: Subscription?) {
			fragment.subscription = v
			// Requesting exactly one item means only the first device list is handled; later lists
			// are never requested.
			v?.request(1L)
		}

		override fun onNext(list: List<Device>) {
			// Only devices owned by the user, not ones shared from someone else
			val filteredList = ArrayList<Device>()
			for (device in list) {
				// isEmpty is true for both null and "", so devices whose fromUid is "" and "u1"
				// give a filtered list of one.
				if (TextUtils.isEmpty(device.fromUid)) {
					filteredList.add(device)
				}
			}
			// When every device was shared from someone else, or the list is empty, the user is
			// asked to add a device instead of moving on.
			if (filteredList.isEmpty()) {
				AlertDialogBuilder(fragment.requireContext(), 17).apply {
					create()
					setMessage(R.string.share_devices_add_device_before_sharing)
					setNegativeButton(R.string.dialog_cancel_text, ClickDispatcher(4))
					setPositiveButton(R.string.share_devices_add, PlaybackClickHandler(19, fragment))
					create()
					show()
				}
			} else {
				fragment.findNavController().navigate(R.id.select_devices_fragment)
			}
		}

		override fun onError(e: Throwable) {
			// Every failure shows the same long toast, and no retry is made.
			ToastUtils.showLong(R.string.toast_request_failed)
		}

		override fun onComplete() {}
	}
}
