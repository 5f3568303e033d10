package functions

/** A callback that takes and returns nothing, e.g. a dialog's dismiss action. */
typealias FunctionUnit = () -> Unit
