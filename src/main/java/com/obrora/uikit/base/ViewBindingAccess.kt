package com.obrora.uikit.base

import androidx.viewbinding.ViewBinding

/** The fragment's binding while its view exists, null otherwise (the click dispatchers' name). */
val <T : ViewBinding> UIBaseViewBindingFragment<T>.viewBinding: T?
    get() = if (view != null) binding else null
