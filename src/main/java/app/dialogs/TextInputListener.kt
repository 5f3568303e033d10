package app.dialogs

/**
 * Receives the text confirmed in an input dialog.
 */
interface TextInputListener {
    fun onConfirm(content: String)
}
