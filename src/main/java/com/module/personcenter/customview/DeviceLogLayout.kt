/*
 * A scroll view that inflates device_log_fragment into itself and checks for the authorize button,
 * the camera RecyclerView and two instruction texts. Clicks on the authorize button are forwarded
 * to setUploadLog. The view starts GONE, so it stays hidden until a container sets it visible, as
 * SelectItemTabLayout does when its tab is clicked.
 */
package com.module.personcenter.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.personcenter.R

class DeviceLogLayout : ScrollView {

    var setUploadLog: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with this as the root returns the root itself, so the cast holds and
        // fill-viewport applies to this view. With fill-viewport set, short content is stretched
        // to at least the scroll view's height.
        val view = View.inflate(context, R.layout.device_log_fragment, this) as ScrollView
        view.isFillViewport = true

        // missingId is updated before each lookup so the failure path reports the first absent ID.
        var missingId = R.id.btn_authorize
        val btnAuthorize = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
        if (btnAuthorize != null) {
            missingId = R.id.camera_recyclerview
            if (ViewBindings.findChildViewById<RecyclerView>(view, missingId) != null) {
                missingId = R.id.devices_logs_instruction1
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = R.id.devices_logs_instruction2
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        btnAuthorize.setOnClickListener {
                            setUploadLog?.invoke()
                        }

                        // The page is hidden at construction. Whoever owns the tabs must make it
                        // visible when its tab is selected.
                        this@DeviceLogLayout.visibility = View.GONE
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }


}
