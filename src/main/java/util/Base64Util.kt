package util

import android.util.Base64

object Base64Util {
    /** URL-safe Base64 of the text's UTF-8 bytes, on one line; used as a preferences key. */
    @JvmStatic
    fun encodeSafeBase64(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
}
