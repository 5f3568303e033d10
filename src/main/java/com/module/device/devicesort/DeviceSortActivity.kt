/*
 * Hosts the device sorting screen. The binding wraps a FrameLayout root, and on first creation a
 * DeviceSortFragment is placed in R.id.container; initView and initData do nothing here.
 */
package com.module.device.devicesort

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseViewBindingActivity
import com.module.device.R
import com.module.device.databinding.DeviceSortActivityBinding

@Route(path = "/DeviceManager/sort_devices")
class DeviceSortActivity : BaseViewBindingActivity<DeviceSortActivityBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): DeviceSortActivityBinding {
        // Inflated with no parent. The cast on the return line needs the layout root to be a
        // FrameLayout.
        val view = inflater.inflate(R.layout.device_sort_activity, null, false)
            ?: throw NullPointerException("rootView")
        return DeviceSortActivityBinding(view as FrameLayout)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment on its own. commitNow applies the replace before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DeviceSortFragment())
                .commitNow()
        }
    }
}
