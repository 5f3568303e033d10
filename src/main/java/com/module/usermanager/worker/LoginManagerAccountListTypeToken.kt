/*
 * Captures List<LoginParam.Account> for Gson, so the element type survives erasure.
 */
package com.module.usermanager.worker

import com.google.gson.reflect.TypeToken
import com.module.usermanager.register.data.LoginParam

class LoginManagerAccountListTypeToken : TypeToken<List<LoginParam.Account>>()
