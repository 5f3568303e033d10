package app.service;

import hh.RequestTask;

/**
 * Both calls take a phone string and return a RequestTask.
 */
public interface AccountService {

    RequestTask remoteLogin(String phone);
    RequestTask devEventRegister(String phone);

}
