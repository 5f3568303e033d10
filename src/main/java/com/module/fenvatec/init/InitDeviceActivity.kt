/*
 * Runs the device initialization flow as a set of steps in the navigation host
 * R.id.nav_init_device. ARouter copies three route extras into the fields, and onCreate hands them
 * to a DevInitViewModel that the step fragments can share through activityViewModels. Step
 * fragments call setBackClick and toNetwork to move through the steps.
 */
package com.module.fenvatec.init

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseActivity
import com.module.fenvatec.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 设备初始化入口页面
 */
@Route(path = "/remote/init")

class InitDeviceActivity : BaseActivity() {

    @Autowired(name = "did")
    @JvmField
    var deviceId: String = ""

    @Autowired(name = "deviceType")
    @JvmField
    var deviceType: String = ""

    @Autowired(name = "init_device_from")
    @JvmField
    var initDeviceFrom: String = ""

    private val viewModel by viewModels<DevInitViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
        // Must run before the view model is filled below; otherwise the view model gets the empty
        // defaults instead of the route's values.
        ARouter.getInstance().inject(this)
        viewModel.deviceType = deviceType
        viewModel.deviceId = deviceId
        viewModel.initDeviceFrom = initDeviceFrom

    }

    /** Back from a step: the previous step, or leaves the flow from the first one. */
    fun setBackClick() {
        // navigateUp returns false on the first step, where there is nothing to pop, so the
        // activity closes instead.
        if (!findNavController(R.id.nav_init_device).navigateUp()) finish()
    }

    /** After the time zone step: on to formatting the storage. */
    fun toNetwork() {
        findNavController(R.id.nav_init_device).navigate(R.id.action_setTimeZone_to_formatStorage)
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_init_device
    }

}
