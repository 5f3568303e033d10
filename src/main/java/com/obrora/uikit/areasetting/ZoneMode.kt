package com.obrora.uikit.areasetting

/**
 * What a touch on a zone overlay does: MOVE leaves the zone alone, DRAW adds cells, ERASE removes
 * them.
 */
enum class ZoneMode {
    MOVE,
    DRAW,
    ERASE
}
