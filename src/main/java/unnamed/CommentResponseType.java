/*
 * Subclasses Gson's TypeToken to capture the GamenComemtEntityResponse type for parsing, and holds
 * the CommentLoader it is given.
 */
package unnamed;

import com.duowan.gamebox.app.loader.CommentLoader;
import com.duowan.gamebox.app.model.GamenComemtEntityResponse;
import com.google.gson.reflect.TypeToken;

public class CommentResponseType extends TypeToken<GamenComemtEntityResponse> {

	final CommentLoader loader;
	
    public CommentResponseType(CommentLoader loader) {
		super();
		this.loader = loader;
	}
	
}
