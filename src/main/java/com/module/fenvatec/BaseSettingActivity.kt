/*
 * Base activity that listens for the DeletedByOther event on the DeviceManageEvents bus only while
 * it is resumed. onResume registers an observer, and onPause removes it. Subclasses must set
 * currentCloudId so that DeletedByOtherObserver can match the deleted device's id.
 */
package com.module.fenvatec

import sellevia.EventBus
import com.module.base.BaseActivity
import com.tencent.mars.xlog.Log
import livedata.LiveDataScope

open class BaseSettingActivity: BaseActivity() {
    /**
     * Holds the scope captured at registration so onPause can remove that same observer; it stays
     * null until the first onResume.
     */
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
            deletedByOtherEvent = this
            onChanged = DeletedByOtherObserver(this@BaseSettingActivity, this)
        }
    }
}
