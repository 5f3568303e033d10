/*
 * Subclasses RemoteSettingActViewModel and adds no members, so it behaves like its parent.
 */
package com.module.nvr.setting

import com.module.fenvatec.fragment.RemoteSettingActViewModel

class NvrActViewModel : RemoteSettingActViewModel() {
}
