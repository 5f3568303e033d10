/*
 * Service API client for sign-in that can request sign-in with callbacks and can disconnect.
 */
package app.signin;

import api.ServiceApi;

import auth.SignInCallbacks;

public interface SignInClient extends ServiceApi.Client {
   void disconnect();

   void requestSignIn(SignInCallbacks callbacks);
}
