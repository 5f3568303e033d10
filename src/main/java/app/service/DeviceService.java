package app.service;

import hh.RequestTask;

/**
 * Each call returns a RequestTask, and generateToken is the only one with no argument.
 */
public interface DeviceService {

    RequestTask sendAuthCode(String phone);
    RequestTask accountActivation(String phone);
    RequestTask removeAccount(String id);
    RequestTask generateToken();
    RequestTask updateToken(String id);
}
