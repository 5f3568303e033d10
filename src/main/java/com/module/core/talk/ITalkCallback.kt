/*
 * Receives a result string through one callback, which may throw JSONException.
 */
package com.module.core.talk

import org.json.JSONException

interface ITalkCallback {
    @Throws(JSONException::class)
    fun onCallback(result: String)
}
