package clicks

/** The dialog click listener, under the name the split dispatcher imports. */
typealias DialogClickListener = dialog.DialogClickListener
