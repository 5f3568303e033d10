package util

/**
 * The side of the screen the device's top points to (or a swipe goes to); NONE when there is
 * none.
 */
enum class Direction {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
