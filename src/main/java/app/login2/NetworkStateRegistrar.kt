/*
 * Each time it is invoked, makes a new NetworkStateHandler bound to the stored context the
 * onChanged handler of the given connection-state LiveDataScope.
 */
package app.login2

import android.content.Context
import livedata.LiveDataScope
import app.connection.RsConnection

class NetworkStateRegistrar(private val context: Context) : (LiveDataScope<RsConnection.ConnectionState>) -> Unit {

    override fun invoke(data: LiveDataScope<RsConnection.ConnectionState>) {
        data.onChanged = NetworkStateHandler(context)
    }
}
