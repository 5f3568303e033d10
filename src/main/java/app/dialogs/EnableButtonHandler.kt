/*
 * Sets the owning MessageDialog's right button enabled on each call, ignoring its argument.
 */
package app.dialogs

class EnableButtonHandler(private val owner: MessageDialog) : (Unit) -> Unit {

        override fun invoke(unit: Unit) {
            owner.binding.rightButton.setEnabled(true)
        }
    }
