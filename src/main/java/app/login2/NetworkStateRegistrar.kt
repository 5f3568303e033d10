package app.login2

import android.content.Context
import app.livedata.LiveDataScope

class NetworkStateRegistrar(private val context: Context) : (LiveDataScope) -> Unit {

    override fun invoke(data: LiveDataScope) {
        // Sets the scope's single observer rather than adding a permanent one, unlike the other
        // registrars.
        data.observer = NetworkStateHandler(context)
    }
}
