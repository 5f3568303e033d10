/*
 * An empty subclass of UIBaseViewBindingFragment with no members of its own.
 */
package com.module.base

import androidx.viewbinding.ViewBinding
import com.obrora.uikit.base.UIBaseViewBindingFragment

abstract class BaseViewBindingFragment<T : ViewBinding> : UIBaseViewBindingFragment<T>() {
}
