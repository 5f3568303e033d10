/*
 * Each sharing call posts the caller's JSON string to its own user endpoint through
 * AppUtils.postRequest, with the same fixed extra arguments, and returns the reply as an
 * Observable<String>.
 */
package account

import app.request.AppUtils
import app.service.AccountService
import io.reactivex.rxjava3.core.Observable

/**
 * Sharing calls work on devices and NVR channels ("nch"), so the channel-aware paths are used.
 */
class AccountServiceImpl : AccountService {

    override fun getShareDevices(): Observable<String> {
        // The share list takes no input, so it posts an empty body.
        return AppUtils.postRequest("/usr/nch_get_share_devices", 0, "", null, 28)
    }

    override fun acceptShare(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/nch_accept_share_dev", 0, json, null, 28)
    }

    override fun setUserRight(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/nch_set_usr_right", 0, json, null, 28)
    }

    override fun cancelSharing(json: String): Observable<String> {
        // Cancelling uses a path without the nch prefix that the other sharing paths have.
        return AppUtils.postRequest("/usr/cancel_sharing_dev", 0, json, null, 28)
    }

    override fun setFriendNickName(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/set_friend_nickname", 0, json, null, 28)
    }
}
