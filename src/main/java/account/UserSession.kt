package account

import app.util.AppUtils

/**
 * The signed-in user, read from the one holder in AppUtils.
 */
object UserSession {
    val userId: String
        get() = AppUtils.userId
}
