/*
 * Options value for a service API that carries no settings, shared through the INSTANCE singleton.
 */
package app.signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ServiceApi;

import common.Equality;

import java.util.Arrays;

public final class NoOptions implements ServiceApi.Options {
   @NonNull
   public static final NoOptions INSTANCE = new NoOptions();

   @Override
   public final boolean equals(@Nullable Object other) {
      boolean result;
      // The same object is equal at once. Null and any object that is not a NoOptions compare
      // unequal, and any other NoOptions goes through Equality.equal on pairs of nulls.
      if (other == this) {
         result = true;
      } else if (!(other instanceof NoOptions)) {
         result = false;
      } else {
         ((NoOptions)other).getClass();
         if (Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // All nine slots hold constants, so Arrays.hashCode gives every instance the same hash.
      Object[] values = new Object[9];
      Boolean no = Boolean.FALSE;
      values[0] = no;
      values[1] = no;
      values[2] = null;
      values[3] = no;
      values[4] = no;
      values[5] = null;
      values[6] = null;
      values[7] = null;
      values[8] = null;
      return Arrays.hashCode(values);
   }
}
