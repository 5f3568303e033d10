package app.json

import java.lang.reflect.Type

/**
 * Parses this JSON with [JsonUtils]; type must carry the full generic type, as
 * ParameterizedTypeImpl gives it for BaseDeviceParamResponse<X>.
 */
fun <T> String.fromJson(type: Type): T = JsonUtils.fromJson(this, type)

@JvmName("fromJsonOf")
fun <T> fromJson(json: String, type: Type): T = JsonUtils.fromJson(json, type)

fun Any?.toJson(): String = JsonUtils.toJson(this)
