/*
 * Wraps the image_list array as a list of VideoImage, and its equality, hash code and string form
 * all come straight from that list.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
class VideoThumbnail(
    @field:SerializedName("image_list")
    val images: List<VideoImage>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoThumbnail) return false

        if (images != other.images) return false

        return true
    }

    override fun hashCode(): Int {
        return images.hashCode()
    }

    override fun toString(): String = "VideoThumbnail(images=$images)"
}
