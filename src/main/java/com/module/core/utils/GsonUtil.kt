package com.module.core.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Returns the generic [Type] of [T].
 */
inline fun <reified T> typeToken(): Type = object : TypeToken<T>() {}.type
