package callback

/**
 * Told by the device-log list when a row lost its selection because no date is chosen.
 */
interface DevicesLogCallback {
    fun onSelectionCleared()
}
