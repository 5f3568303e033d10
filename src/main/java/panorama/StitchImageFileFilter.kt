/*
 * Accepts only names starting with "stitching_" and ending in ".png", which matches the converted
 * stitch frames.
 */
package panorama

import java.io.File
import java.io.FilenameFilter

class StitchImageFileFilter : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean =
        name.startsWith("stitching_") && name.endsWith(".png")
}
