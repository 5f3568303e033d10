/*
 * Builds log text by plain string concatenation and maps 1-based int codes to upper-case stage
 * names. Any code outside a listed range gives the text "null".
 */
package android.support.v4.media

import app.result2.Resource

/** Joins and enum names for the app's log lines. */
class LogTexts {
    companion object {
        @JvmStatic
        fun concat(prefix: String, value: Int): String = prefix + value

        @JvmStatic
        fun concat(first: String, second: String, third: String): String = first + second + third

        /**
         * The resource is rendered through its toString.
         */
        @JvmStatic
        fun concat(prefix: String, value: Resource<*>): String = prefix + value

        @JvmStatic
        fun doorbellSequenceName(value: Int): String = when (value) {
            1 -> "NONE"
            2 -> "CALL"
            3 -> "ANSWER"
            4 -> "LIVE"
            5 -> "PLAYBACK"
            else -> "null"
        }

        @JvmStatic
        fun decodeStageName(value: Int): String = when (value) {
            1 -> "INITIALIZE"
            2 -> "RESOURCE_CACHE"
            3 -> "DATA_CACHE"
            4 -> "SOURCE"
            5 -> "ENCODE"
            6 -> "FINISHED"
            else -> "null"
        }
    }
}
