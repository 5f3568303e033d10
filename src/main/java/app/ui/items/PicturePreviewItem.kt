package app.ui.items

import android.net.Uri

/**
 * Equality and hashing use both positionId and uri.
 */
data class PicturePreviewItem(
    val positionId: Int, val uri: Uri
) {
    /** The feedback picture cache hands its entries over as (picture, slot). */
    constructor(uri: Uri, positionId: Int) : this(positionId, uri)
}
