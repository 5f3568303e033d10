package json

import com.google.gson.Gson

/** The shared Gson instance for plain object copies and (de)serialization. */
object JsonProvider {
    private val gson = Gson()

    fun get(): Gson = gson
}
