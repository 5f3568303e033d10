package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
   /**
    * Shared key, created once when the class is initialised.
    */
   public static final SignInClientKey API = new SignInClientKey();

   // The builder and scopes are created for their side effects only.
   static {
      new SignInClientBuilder();
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
