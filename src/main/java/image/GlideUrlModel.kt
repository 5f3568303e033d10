package image

import com.bumptech.glide.load.model.GlideUrl

/**
 * A thumbnail URL that Glide caches under [urlId] when there is one, so a re-signed URL of the
 * same picture is not downloaded again.
 */
class GlideUrlModel(url: String, private val urlId: String?) : GlideUrl(url) {

    override fun getCacheKey(): String = if (urlId.isNullOrEmpty()) super.getCacheKey() else urlId
}
