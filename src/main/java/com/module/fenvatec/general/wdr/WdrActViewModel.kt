/*
 * Activity-scoped owner of the repository its fragments share.
 */
package com.module.fenvatec.general.wdr

import androidx.lifecycle.ViewModel
import app.wdr.WdrRepository

class WdrActViewModel : ViewModel() {
    val repository = WdrRepository()
}
