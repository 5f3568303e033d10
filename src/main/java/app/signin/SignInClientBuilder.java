/*
 * Client builder for the sign-in API. buildClient first casts the options to SignInOptions, so
 * options of any other type raise ClassCastException.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ServiceApi;

import common.ClientConfig;

public final class SignInClientBuilder extends ServiceApi.ClientBuilder {
   @Override
   public final ServiceApi.Client buildClient(Context context, Looper looper, ClientConfig config, ServiceApi.Options options, ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener) {
      SignInOptions signInOptions = (SignInOptions)options;
      throw null;
   }
}
