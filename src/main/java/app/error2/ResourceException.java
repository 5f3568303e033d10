/*
 * A checked IOException subtype that carries only a message.
 */
package app.error2;

import java.io.IOException;

public final class ResourceException extends IOException {

   private static final long serialVersionUID = 1L;

   public ResourceException(String string) {
      super(string);
   }
}
