/*
 * Holds login state: the remembered accounts, the last used email, region, user id and region
 * code, and the login token and terminal UUID.
 */
package com.module.usermanager.register.data

data class LoginParam(
    val accounts: ArrayList<Account>,
    var lastUserEmail: String = "",
    var lastRegion: String = "",//当前region
    var lastUserId: String = "",
    var lastRegionCode: String = "",//当前所在region
    var loginToken: String = "",
    val terminalUuid:String=""
) {
    data class Account(
        var account: String?,
        var region: String?,
        var userId: String?,
        var regionCode: String?
    )
}
