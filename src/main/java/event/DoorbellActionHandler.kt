package event

/**
 * An event of the cross-process bus, with the process that posted it.
 */
data class DoorbellActionHandler(val processName: String?)
