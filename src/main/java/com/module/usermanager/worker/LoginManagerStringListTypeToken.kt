/*
 * Captures List<String> for Gson, so the element type survives erasure.
 */
package com.module.usermanager.worker

import com.google.gson.reflect.TypeToken

class LoginManagerStringListTypeToken : TypeToken<List<String>>()
