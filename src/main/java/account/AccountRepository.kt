package account

import app.config.ConfigStore
import app.config.UserConfiguration

/**
 * The signed-in user's own settings table (nickname, email, feedback contact details).
 */
object AccountRepository {
    /** Null until a user has signed in. */
    val instance: UserConfiguration?
        get() = ConfigStore.userConfig
}
