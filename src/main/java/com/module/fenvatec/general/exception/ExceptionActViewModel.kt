/*
 * Holds one ExceptionRepository that ExceptionActivity fills with device and page info.
 */
package com.module.fenvatec.general.exception

import androidx.lifecycle.ViewModel
import app.norverio.ExceptionRepository

class ExceptionActViewModel :ViewModel() {
    val pageInfo = ExceptionRepository()
}
