/*
 * Immutable pair of an optional name and a selection flag.
 */
package dialog

data class CameraInfo(val name: String?, val isSelect: Boolean)
