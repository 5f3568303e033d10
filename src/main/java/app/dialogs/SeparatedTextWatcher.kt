/*
 * Ties the left button of a MessageDialog to a SeparatedEditText's input, logging each event under
 * the ProgressEditDialog tag.
 */
package app.dialogs

import com.tencent.mars.xlog.Log
import com.obrora.uikit.edittext.SeparatedEditText

class SeparatedTextWatcher(private val owner: MessageDialog) : SeparatedEditText.TextChangedListener {

        override fun textCompleted(text: CharSequence) {
            Log.d("ProgressEditDialog", "textCompleted, text: $text")
            // The button is enabled only once input is reported complete.
            owner.binding.leftButton.setEnabled(true)
        }

        override fun textChanged(text: CharSequence) {
            Log.d("ProgressEditDialog", "textChanged, text: $text")
            // Any further edit disables it again until the next completion.
            owner.binding.leftButton.setEnabled(false)
        }
    }
