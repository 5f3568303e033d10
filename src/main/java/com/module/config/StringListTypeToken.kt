/*
 * Carries List<String> as a Gson type, kept despite erasure.
 */
package com.module.config

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
