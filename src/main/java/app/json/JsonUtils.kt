/*
 * Provides one shared Gson for serializing and parsing, configured with the project's adapter
 * factory and a custom String adapter. HTML escaping is off, so characters such as < and & stay
 * literal in the output.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import json.GsonAdapterFactory
import json.StringAdapter

object JsonUtils {

    private val gson: Gson = GsonBuilder().run {
        registerTypeAdapterFactory(GsonAdapterFactory())
        registerTypeAdapter(String::class.java, StringAdapter())
        disableHtmlEscaping()
        create()
    }

    fun <T> toJson(data: T): String = gson.toJson(data)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson<T>(json, type)

    /** [json] read as an instance of [clazz]. */
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
