package app.event;

import io.reactivex.rxjava3.core.Observable;

/**
 * The message centre: alarm and system messages, the push do-not-disturb switch and this phone's
 * push registration (FCM token and language).
 */
public interface EventService {

    Observable<String> queryAlertMessages(String json);
    Observable<String> querySystemMessages(String json);
    Observable<String> updateSystemMsg(String json);
    Observable<String> updateAlertMsg(String json);
    Observable<String> getUnReadNum(String json);
    Observable<String> setPushNoDisturb(String json);
    Observable<String> registerPush(String json);
}
