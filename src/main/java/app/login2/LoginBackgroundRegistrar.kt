/*
 * Makes LoginBackgroundAuth the onChanged handler of the given Boolean LiveDataScope.
 */
package app.login2

import livedata.LiveDataScope

object LoginBackgroundRegistrar : (LiveDataScope<Boolean>) -> Unit {

    override fun invoke(data: LiveDataScope<Boolean>) {
        data.onChanged = LoginBackgroundAuth
    }
}
