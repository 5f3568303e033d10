/*
 * View-binding variant of the device-deletion listener. onResume subscribes to DeletedByOther on
 * the DeviceManageEvents bus, and onPause unsubscribes, so events only arrive while the screen is
 * in front. The observer is a DeletedByOtherBindingObserver that compares each deleted id against
 * currentCloudId, which subclasses must fill in.
 */
package com.module.fenvatec

import sellevia.EventBus
import androidx.viewbinding.ViewBinding
import com.module.base.BaseViewBindingActivity
import com.tencent.mars.xlog.Log
import livedata.LiveDataScope

abstract class BaseSettingViewBindingActivity<T: ViewBinding> : BaseViewBindingActivity<T>() {
    private var deletedByOtherEvent: LiveDataScope<String>? =null // 设备被删除了
    var currentCloudId: String? = null


    override fun onPause() {
        super.onPause()
        Log.i(javaClass.simpleName,"onPause, unregister DeletedByOther event")
        deletedByOtherEvent?.let {
            EventBus.get("DeviceManageEvents", "DeletedByOther", String::class.java).removeObserver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(javaClass.simpleName,"onResume, register DeletedByOther event")
        EventBus.get("DeviceManageEvents", "DeletedByOther", String::class.java).observe(this) {
            // Storing the scope before assigning onChanged gives onPause a handle to remove
            // exactly this registration.
            deletedByOtherEvent = this
            onChanged = DeletedByOtherBindingObserver(this@BaseSettingViewBindingActivity, this)
        }
    }
}
