/*
 * Keeps per-activity line-crossing state: the preview parameters set by the activity and a store
 * of channel data.
 */
package com.module.fenvatec.event.linecrossingdetection

import androidx.lifecycle.ViewModel
import app.elbero.observers.LineCrossingRepository
import quavolix.PreviewParams

class LineCrossingActViewModel : ViewModel() {

    //预览的配置
    var detectionConfig: PreviewParams? = null

    val store = LineCrossingRepository()
}
