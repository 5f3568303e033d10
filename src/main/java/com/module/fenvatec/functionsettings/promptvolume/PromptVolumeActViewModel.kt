/*
 * Holds the single PromptVolumeState that the activity and the fragment's view model share.
 */
package com.module.fenvatec.functionsettings.promptvolume

import androidx.lifecycle.ViewModel
import app.prompt.PromptVolumeState

class PromptVolumeActViewModel : ViewModel() {

	val repository = PromptVolumeState()
}
