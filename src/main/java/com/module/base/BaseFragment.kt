/*
 * An empty subclass of UIBaseFragment with no members of its own.
 */
package com.module.base

import com.obrora.uikit.base.UIBaseFragment

open class BaseFragment : UIBaseFragment() {
}
