package app.jalveza

import app.list.items.InfoBtnItem
import app.result2.Resource
import com.obrora.uikit.edittext.CustomEditLayout

// Names this package's R8-split handlers use.

/** The payload of a successful result. */
val Resource.Success<*>.value get() = data

/** An info row's id. */
val InfoBtnItem.id6: Int get() = id

val CustomEditLayout.isShowPasswordEditText: Boolean get() = _isShowPasswordEditText

/** A lazily created list read through its delegate's value: the list itself. */
val <T> ArrayList<T>.value: ArrayList<T> get() = this
