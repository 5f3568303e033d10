/*
 * Observes the DeviceManageEvents DeletedByOther event only while the activity is resumed.
 * onResume registers an observer whose handler is DeviceDeletedCallback, and onPause removes it.
 * Both methods are final, so subclasses cannot skip this pairing.
 */
package com.module.base

import android.annotation.SuppressLint
import android.os.Bundle
import com.tencent.mars.xlog.Log
import com.obrora.uikit.dialog.loading.LoadingDialog
import livedata.LiveDataScope
import sellevia.EventBus

open class BaseLandScreenActivity : BaseLoginActivity() {

    var deviceName: String? = null
    private var deviceDeletedObserver: LiveDataScope<String>? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoadingDialog(this)
    }

    final override fun onPause() {
        super.onPause()
        Log.i(this::class.java.simpleName, "onPause, unregister DeletedByOther event")
        // Nothing is removed if onResume has not yet stored an observer.
        deviceDeletedObserver?.let { observer ->
            EventBus.get(
                "DeviceManageEvents",
                "DeletedByOther",
                String::class.java
            ).removeObserver(observer)
        }
    }

    final override fun onResume() {
        super.onResume()
        Log.i(this::class.java.simpleName, "onResume, register DeletedByOther event")
        EventBus.get(
            "DeviceManageEvents",
            "DeletedByOther",
            String::class.java
        ).observe(this) {
            // The block runs with the observer as its receiver. Keeping it lets onPause remove
            // exactly this registration, and each resume replaces it.
            deviceDeletedObserver = this
            onChanged = DeviceDeletedCallback(this@BaseLandScreenActivity, this)
        }
    }
}
