package com.bumptech.glide.manager

/**
 * The app's own helpers that R8 merged into this name (not Glide).
 */
class g_2 {
    companion object {
        /**
         * A secret (token, database key) shortened for the log: its first and last 4 characters
         * around "****"; a short or null one gives only "****".
         */
        @JvmStatic
        fun r(secret: String?): String =
            if (secret == null || secret.length <= 8) "****" else secret.take(4) + "****" + secret.takeLast(4)
    }
}
