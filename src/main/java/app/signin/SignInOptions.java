/*
 * Options type for the sign-in API, the type that SignInClientBuilder casts incoming options to.
 */
package app.signin;

import androidx.annotation.Nullable;

import api.ServiceApi;

public final class SignInOptions implements ServiceApi.Options {
   @Override
   public final boolean equals(@Nullable Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
