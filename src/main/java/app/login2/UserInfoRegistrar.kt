/*
 * Makes UserInfoHandler the onChanged handler of the given String LiveDataScope.
 */
package app.login2

import livedata.LiveDataScope

object UserInfoRegistrar : (LiveDataScope<String>) -> Unit {

    override fun invoke(data: LiveDataScope<String>) {
        data.onChanged = UserInfoHandler
    }
}
