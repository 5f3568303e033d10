package app.service;

import io.reactivex.rxjava3.core.Observable;

/**
 * Sharing devices and channels with other accounts; every call takes and returns JSON.
 */
public interface AccountService {

    Observable<String> getShareDevices();
    Observable<String> acceptShare(String json);
    Observable<String> setUserRight(String json);
    Observable<String> cancelSharing(String json);
    Observable<String> setFriendNickName(String json);

}
