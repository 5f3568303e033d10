package com.module.fenvatec.functionsettings.wifi

import com.obrora.uikit.edittext.CustomEditLayout

/** The input options of an edit row: whether it is a password field. */
val CustomEditLayout.options: CustomEditLayout get() = this
var CustomEditLayout.passwordMode: Boolean
    get() = _isShowPasswordEditText
    set(value) { _isShowPasswordEditText = value }
