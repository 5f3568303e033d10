package com.module.personcenter

import android.net.Uri
import androidx.lifecycle.ViewModel
import java.util.LinkedHashMap

class PersonCenterViewModel: ViewModel() {

    /**
     * Iterates in insertion order.
     */
    val cache = LinkedHashMap<Int, Uri>()

    var selectedIndex = 0

    var title = ""

    /** The feedback draft text. */
    var feedbackInfo = ""

    // The feedback screen's picture slots (cache) and the previewed slot (selectedIndex), under
    // the names its listeners use.
    val feedbackPictures get() = cache
    val pictures get() = cache
    val selectedPictures get() = cache
    val selectedIds get() = cache
    val selectedImages get() = cache
    /** The preview's start slot under the name the add-picture handlers use. */
    var state: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }
    var previewIndex: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

}
