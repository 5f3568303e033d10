package com.module.nvr.setting

import com.module.fenvatec.fragment.FenvaTecActViewModel

/**
 * Adds no members; all behaviour comes from FenvaTecActViewModel.
 */
class NvrActViewModel : FenvaTecActViewModel() {
}
