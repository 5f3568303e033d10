package com.module.fenvatec.debugmode

import android.text.InputFilter
import com.obrora.uikit.edittext.CustomEditLayout

/**
 * Lets the field take only numbers up to [maxValue] with at most [digits] decimals (a decimal point
 * only when [isEndPointSupported]). Values below [minValue], and an empty field when not
 * [canEmpty], can't be stopped while typing; the page checks them before saving ([isInRange]).
 */
fun CustomEditLayout.setFilter(
    minValue: Int, maxValue: Int, digits: Int, canEmpty: Boolean, isEndPointSupported: Boolean
) {
    editTextView.filters = arrayOf(NumberRangeFilter(minValue, canEmpty) { source, start, end, dest, dstart, dend ->
        val text = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val decimals = text.substringAfter('.', "").length
        val accepted = text.isEmpty() || (text.toDoubleOrNull()?.let { it <= maxValue } == true &&
            (isEndPointSupported || !text.contains('.')) && decimals <= digits)
        if (accepted) null else ""
    })
}

/** The field's filter, keeping its lower bound and whether it may stay empty for [isInRange]. */
class NumberRangeFilter(val minValue: Int, val canEmpty: Boolean, filter: InputFilter) : InputFilter by filter

/**
 * False, with the field's error shown (worded as the page's own), when the text is empty or below the filter's minValue,
 * or while the field shows its own error (the port's SshPortTextWatcher: "Max is ...", its typed port not taken).
 */
fun CustomEditLayout.isInRange(): Boolean {
    if (findViewById<android.view.View>(com.obrora.uikit.R.id.tv_error_text).visibility == android.view.View.VISIBLE) return false
    val filter = editTextView.filters.filterIsInstance<NumberRangeFilter>().firstOrNull() ?: return true
    val value = inputText.toDoubleOrNull()
    val error = if (value == null) "Cannot be empty".takeUnless { filter.canEmpty } else "Min is ${filter.minValue}".takeIf { value < filter.minValue }
    error?.let { showError(it) }
    return error == null
}
