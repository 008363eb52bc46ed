/*
 * Runs on the UI thread and passes a parsed check-in reply to the callback held by the
 * SignatureRequestTask that created it.
 */
package unnamed;

import com.duowan.gamebox.app.model.SignatureEntityRespone;

class SignatureResultRunnable implements Runnable {
   final SignatureRequestTask outer;
   final SignatureEntityRespone respone;

   SignatureResultRunnable(SignatureRequestTask outer,
         SignatureEntityRespone respone) {
      this.outer = outer;
      this.respone = respone;
   }

   @Override
   public void run() {
      outer.callback.execute(respone);
   }
}
