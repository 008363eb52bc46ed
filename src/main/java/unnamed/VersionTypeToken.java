/*
 * Gson TypeToken subclass that captures MobileVersionEntityResponse as a full type for
 * deserialization.
 */
package unnamed;

import com.duowan.gamebox.app.model.MobileVersionEntityResponse;
import com.google.gson.reflect.TypeToken;

class VersionTypeToken extends TypeToken<MobileVersionEntityResponse> {
   final AboutVersionCheckTask outer;

   VersionTypeToken(AboutVersionCheckTask outer) {
      this.outer = outer;
   }
}
