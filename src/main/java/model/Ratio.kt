package model

/**
 * An aspect ratio such as 16:9, kept as its two whole parts.
 */
data class Ratio(val width: Int, val height: Int)
