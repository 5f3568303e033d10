package app.playback2

/**
 * The function panel open under a live view. Code branches on the ordinal, so the order is
 * fixed: NONE 0, TALK 1, VOICE 2, MIRROR 3, PTZ 4, PANORAMA 5, LULLABY 6, SPLIT 7.
 */
enum class PreviewMode {
    NONE,
    TALK,
    VOICE,
    MIRROR,
    PTZ,
    PANORAMA,
    LULLABY,
    SPLIT,
}
