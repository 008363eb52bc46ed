/*
 * Subclass of Gson's TypeToken whose getType yields SignatureEntityRespone, used for parsing
 * check-in replies.
 */
package unnamed;

import com.duowan.gamebox.app.model.SignatureEntityRespone;
import com.google.gson.reflect.TypeToken;

class SignatureTypeToken extends TypeToken<SignatureEntityRespone> {
   final SignatureRequestTask outer;

   SignatureTypeToken(SignatureRequestTask outer) {
      this.outer = outer;
   }
}
