/*
 * Holds the sub-page screen's state: preview parameters, a nested SubPageViewModel and identifiers
 * copied from the launch bundle.
 */
package com.module.fenvatec.subpage

import androidx.lifecycle.ViewModel
import quavolix.PreviewParams
import belrerix.SubPageViewModel

class SubPageActViewModel : ViewModel() {
    var previewParams: PreviewParams? = null
    val subPageViewModel = SubPageViewModel()
    var did: String = ""
    var cloudId: String = ""
    var eventTitle: String = ""
}
