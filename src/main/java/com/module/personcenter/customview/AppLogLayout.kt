/*
 * A frame view that inflates app_log_fragment into itself and checks that it holds the instruction
 * text and the upload button. Clicks on that button are forwarded to setUploadLog.
 */
package com.module.personcenter.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.module.personcenter.R

class AppLogLayout : FrameLayout {

    /**
     * The callback is read when the click happens, so it can be assigned after construction. While
     * it is null, a click does nothing.
     */
    var setUploadLog: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.app_log_fragment, this)
        // missingId follows each lookup so the throw at the end can name the view that was not
        // found.
        var missingId = R.id.app_log_instruction
        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
            missingId = R.id.btn_upload_log
            val btnUploadLog = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
            if (btnUploadLog != null) {
                view as FrameLayout
                btnUploadLog.setOnClickListener {
                    setUploadLog?.invoke()
                }
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
