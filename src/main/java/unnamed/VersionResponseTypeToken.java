/*
 * TypeToken subclass whose getType gives Gson the MobileVersionEntityResponse type for parsing the
 * version-check reply.
 */
package unnamed;

import com.duowan.gamebox.app.model.MobileVersionEntityResponse;
import com.google.gson.reflect.TypeToken;

class VersionResponseTypeToken extends
      TypeToken<MobileVersionEntityResponse> {
   final VersionCheckTask outer;

   VersionResponseTypeToken(VersionCheckTask outer) {
      this.outer = outer;
   }
}
