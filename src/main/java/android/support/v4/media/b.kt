package android.support.v4.media

import app.result2.Resource

class b {
    companion object {
        @JvmStatic
        fun a(prefix: String, value: Int): String = prefix + value

        @JvmStatic
        fun b(first: String, second: String, third: String): String = first + second + third

        @JvmStatic
        fun c(prefix: String, value: Resource<*>): String = prefix + value

        @JvmStatic
        fun h(value: Int): String = when (value) {
            1 -> "NONE"
            2 -> "CALL"
            3 -> "ANSWER"
            4 -> "LIVE"
            5 -> "PLAYBACK"
            else -> "null"
        }

        @JvmStatic
        fun i(value: Int): String = when (value) {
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
