/*
 * Subclassing TypeToken gives Gson a Type object for ConnectionStatus.
 */
package com.module.core

import com.google.gson.reflect.TypeToken
import com.module.core.bean.ConnectionStatus

class ConnectionStatusTypeToken : TypeToken<ConnectionStatus>()
