package session

import app.util.AppUtils

// The signed-in state as the login screens read and write it; AppUtils holds the values.

/** The signed-in user's id. */
var currentUserId: String
    get() = AppUtils.userId
    set(value) {
        AppUtils.userId = value
    }

val userId: String
    get() = AppUtils.userId

/** Whether a user is signed in (AppUtils.isLoading). */
var isLoading: Boolean
    get() = AppUtils.isLoading
    set(value) {
        AppUtils.isLoading = value
    }
