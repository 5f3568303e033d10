package com.module.fenvatec.debugmode

import android.text.InputFilter
import com.obrora.uikit.edittext.CustomEditLayout

/**
 * Lets the field take only numbers up to [maxValue] with at most [digits] decimals (a decimal point
 * only when [isEndPointSupported]). Values below [minValue], and an empty field when not
 * [canEmpty], can't be stopped while typing; the page checks them before saving.
 */
fun CustomEditLayout.setFilter(
    minValue: Int, maxValue: Int, digits: Int, canEmpty: Boolean, isEndPointSupported: Boolean
) {
    editTextView.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val text = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val decimals = text.substringAfter('.', "").length
        val accepted = text.isEmpty() || (text.toDoubleOrNull()?.let { it <= maxValue } == true &&
            (isEndPointSupported || !text.contains('.')) && decimals <= digits)
        if (accepted) null else ""
    })
}
