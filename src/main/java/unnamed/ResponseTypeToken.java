/*
 * Subclasses Gson's TypeToken so getType() yields ComemtResultEntityResponse for parsing the
 * comment post response.
 */
package unnamed;

import com.duowan.gamebox.app.model.ComemtResultEntityResponse;
import com.google.gson.reflect.TypeToken;

class ResponseTypeToken extends TypeToken<ComemtResultEntityResponse> {
    final CommentPostTask owner;

    ResponseTypeToken(CommentPostTask owner) {
        this.owner = owner;
    }
}
