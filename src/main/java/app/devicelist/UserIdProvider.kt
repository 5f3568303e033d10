package app.devicelist

import app.config.ConfigStore

object UserIdProvider : () -> String {
    /**
     * Returns an empty string rather than null when no user id is set.
     */
    override fun invoke(): String = ConfigStore.config.userId ?: ""
}
