/*
 * Asks the user to confirm deleting a recording before the view model's deleteSelection runs.
 */
package app.click2

import dialog.AlertDialogBuilder
import com.module.basicfunction.R
import com.module.basicfunction.lullaby.LullabiesFragment

class DeleteRecordDialog(val fragment: LullabiesFragment): (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        AlertDialogBuilder(fragment.requireContext()).apply {
            create()
            setTitle(R.string.lullaby_delete_record)
            setMessage(R.string.lullaby_delete_record_msg)
            // Cancel has an empty action and changes no state.
            setNegativeButton(R.string.dialog_cancel_text) {

            }
            // Only this button reaches deleteSelection, so nothing is removed without an explicit
            // confirm.
            setPositiveButton(R.string.remote_setting_delete) {
                fragment.viewModel.deleteSelection()
            }
            create()
            show()
        }
        return Unit
    }
}
