/*
 * Gson type token that lets UdbLoginCheckTask parse a JSON object into a Map of string keys and
 * values.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CheckUserTypeToken extends TypeToken<Map<String, String>> {
    final UdbLoginCheckTask owner;
    CheckUserTypeToken(UdbLoginCheckTask owner) {
        super();
        this.owner=owner;
    }
}
