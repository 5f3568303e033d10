/*
 * Holds the parameters for playing a local file for Gson: the file path, primary and secondary
 * surface sizes, and three fixed options. Unlike LivePlayInfo, it has value equality: equals and
 * hashCode both cover all eight fields. The surface setters change fields that feed hashCode, so
 * an instance mutated while it is a hash map key or set element can no longer be found by lookup.
 */
package app.playback.model
import com.google.gson.annotations.SerializedName

class LocalPlayInfo(
    @SerializedName("file name") private var filePath: String,
    @SerializedName("android_surface_width") private var surfaceWidth: Int,
    @SerializedName("android_surface_height") private var surfaceHeight: Int,
    @SerializedName("android_surface_width_second") private var surface2Width: Int,
    @SerializedName("android_surface_height_second") private var surface2Height: Int
) {
    @SerializedName("sync play")
    private var isSyncPlay = false

    @SerializedName("cached decoded frame")
    private var cachedDecodedFrame = 0

    @SerializedName("disable hardware decode")
    private var disableHardwareDecode = true

    /**
     * Folds the fields with multiplier 31 in a fixed order, counting booleans as 1 or 0, and lets
     * Int overflow wrap. Example: a filePath hash of 1, width 2 and height 3 give 31*1+2=33, then
     * 31*33+3=1026, before the remaining fields are folded in.
     */
    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + surfaceWidth
        result = 31 * result + surfaceHeight
        result = 31 * result + if (isSyncPlay) 1 else 0
        result = 31 * result + cachedDecodedFrame
        result = 31 * result + if (disableHardwareDecode) 1 else 0
        result = 31 * result + surface2Width
        result = 31 * result + surface2Height
        return result
    }

    override fun toString(): String {
        return "LocalPlayInfo(filePath=$filePath, surfaceWidth=$surfaceWidth, surfaceHeight=$surfaceHeight, syncPlay=$isSyncPlay, cachedDecodedFrame=$cachedDecodedFrame, disableHardwareDecode=$disableHardwareDecode, surface2Width=$surface2Width, surface2Height=$surface2Height)"
    }
    fun setSurface2Height(surface2Height: Int) {
        this.surface2Height = surface2Height
    }

    fun setSurface2Width(surface2Width: Int) {
        this.surface2Width = surface2Width
    }

    fun setSurfaceHeight(surfaceHeight: Int) {
        this.surfaceHeight = surfaceHeight
    }

    fun setSurfaceWidth(surfaceWidth: Int) {
        this.surfaceWidth = surfaceWidth
    }

    /**
     * Compares the same eight fields that hashCode uses, which keeps equal objects hashing alike.
     * A field added to one method must be added to the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so only LocalPlayInfo instances pass this check.
        if (other !is LocalPlayInfo) return false

        if (filePath != other.filePath) return false
        if (surfaceWidth != other.surfaceWidth) return false
        if (surfaceHeight != other.surfaceHeight) return false
        if (isSyncPlay != other.isSyncPlay) return false
        if (cachedDecodedFrame != other.cachedDecodedFrame) return false
        if (disableHardwareDecode != other.disableHardwareDecode) return false
        if (surface2Width != other.surface2Width) return false
        if (surface2Height != other.surface2Height) return false

        return true
    }
}
