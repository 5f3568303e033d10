/*
 * Binds each camera row of a list by casting the item to CameraInfo, checking that the row holds
 * an image, a name text and a checkbox, and then resetting them. The item's own fields are never
 * read. The name is cleared, the checkbox is unchecked, and the image is hidden only on the first
 * row. If any of the three views is absent, the method throws and names the first ID it could not
 * find.
 */
package com.module.personcenter.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.personcenter.R
import dialog.CameraInfo

class CameraInfoListAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as CameraInfo
        val itemView = holder.itemView
        // missingId always holds the ID being looked up, so the throw at the end names the exact
        // view that was missing.
        var missingId = R.id.camera_image
        val cameraImage = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
        if (cameraImage != null) {
            missingId = R.id.camera_name
            if (ViewBindings.findChildViewById<TextView>(itemView, missingId) != null) {
                missingId = R.id.checkbox_camera_name
                val checkboxCameraName = ViewBindings.findChildViewById<CheckBox>(itemView, missingId)
                if (checkboxCameraName != null) {
                    itemView as FrameLayout
                    holder.setText(R.id.camera_name, null)
                    // Visibility depends on the row's position in the adapter. For example, the
                    // row at position 0 hides its image, while the rows at positions 1 and 2 show
                    // theirs.
                    if (holder.absoluteAdapterPosition == 0) {
                        cameraImage.visibility = View.GONE
                    } else {
                        cameraImage.visibility = View.VISIBLE
                    }
                    checkboxCameraName.isChecked = false
                    // Returning here skips the throw below, so the throw runs only when one of the
                    // lookups failed.
                    return
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
