/*
 * Routed settings screen that takes a device id and a cloud id and hosts the prompt volume
 * fragment. onCreate injects the route arguments first. It then stores did in the shared state's
 * lastMessage, which the fragment's requests use as their target device. The fragment is added
 * only when the container is empty.
 */
package com.module.fenvatec.functionsettings.promptvolume

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/remote/prompt_volume_setting")
class PromptVolumeActivity : BaseSettingActivity() {

	@Autowired(name = "did")
	@JvmField
	var did: String = ""

	@Autowired(name = "cloudId")
	@JvmField
	var cloudId: String = ""

	private val viewModel by viewModels<PromptVolumeActViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection must run before did and cloudId are read, or both keep their empty defaults.
		ARouter.getInstance().inject(this)
		viewModel.repository.lastMessage = did
		currentCloudId = cloudId
		val fragment = PromptVolumeFragment().apply {
			arguments = Bundle().apply {
				// When the launching intent has no device_key, the fragment receives -1.
				putLong("device_key", intent.getLongExtra("device_key", -1))
			}
		}

		// After recreation the fragment manager restores the previous fragment, so the one built
		// above is only added on first creation and is otherwise dropped.
		if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
			FragmentUtils.replace(
				supportFragmentManager,
				fragment,
				R.id.frame_layout,
				null as String?
			)
		}
	}

	@LayoutRes
	override fun getLayoutResId(): Int {
		return R.layout.activity_audio_settings
	}
}
