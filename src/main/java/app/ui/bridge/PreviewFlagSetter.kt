/*
 * Copies each emitted value into the preview view model's online field, overwriting any earlier
 * value.
 */
package app.ui.bridge

import com.client.doorbell.answer.DoorbellAnswerFragment
import com.module.basicfunction.BasePreviewViewModel

/** Stores a LiveData Boolean in [BasePreviewViewModel.online]. */
class PreviewFlagSetter(val fragment: DoorbellAnswerFragment) : (Any?) -> Unit {
    override fun invoke(flag: Any?) {
        // A null or non-Boolean value throws ClassCastException.
        fragment.previewViewModel().online = flag as Boolean
    }
}
