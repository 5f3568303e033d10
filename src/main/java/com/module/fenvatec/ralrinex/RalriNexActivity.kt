/*
 * Opens at the "/remote/device_ring" route. It takes the device id from the "did" extra through
 * ARouter injection and passes it to the shared ViewModel's repository. It then shows a
 * DeviceRingFragment in its container the first time it is created.
 */
package com.module.fenvatec.ralrinex

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.device.util.setStatusBarContrastColor

@Route(path = "/remote/device_ring")
class RalriNexActivity : BaseActivity() {
    private val viewModel by viewModels<DeviceRingActViewModel>()

    @JvmField
    @Autowired(name = "did")
    var deviceId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
        // Injection must run before the id is copied into the ViewModel, or deviceId would still
        // be empty there.
        ARouter.getInstance().inject(this) // 依赖注入
        setContentView(R.layout.activity_device_ring)
        setStatusBarContrastColor(this)
        // This runs on every onCreate, so a recreated activity writes the id into the same
        // retained repository again.
        viewModel.ringState.deviceId = deviceId
        // The fragment is added only when the container is empty, so a restored fragment is not
        // replaced.
        if (supportFragmentManager.findFragmentById(R.id.dev_ring_fl) == null) {
            FragmentUtils.replace(supportFragmentManager, DeviceRingFragment(), R.id.dev_ring_fl, null as String?)
        }
    }

}
