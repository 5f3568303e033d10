/*
 * Carries a status field set to the fixed string "success".
 */
package app.device.param;

public final class SuccessStatus {
   public final String status;

   public SuccessStatus() {
      this.status = "success";
   }
}
