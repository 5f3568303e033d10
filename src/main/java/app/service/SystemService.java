package app.service;

import io.reactivex.rxjava3.core.Observable;

/**
 * Account calls. Each sends one "/usr/..." request; an Observable<String> emits the reply body, an
 * Observable<Void> only completes. The three logins keep their request open for the pushes that
 * follow.
 */
public interface SystemService {

    Observable<String> authByPwd(String json);
    Observable<String> authByCode(String json);
    Observable<Void> authByToken(String json);
    /**
     * Closes the login connection locally; the only call here with no result to observe or await.
     */
    void logout();
    Observable<String> getTerminalList();
    Observable<Void> setTerminalTrust(String json);
    Observable<Void> deleteTerminal(String json);
    Observable<String> forgetPassword(String json);
    Observable<Void> setMfa(String json);
    Observable<String> register(String json);
    Observable<String> sendVerificationEmail(String json);
    Observable<Void> logout(String json);
    Observable<Void> setTerminalName(String json);
    Observable<String> uploadLog(String json);
    Observable<String> setPassword(String json);
    Observable<String> setNickname(String json);
    Observable<Void> deleteAccount(String json);

}
