/*
 * Subclasses Gson's TypeToken to capture the MoreRecommendsEntityResponse type for parsing, and
 * holds the MoreRecommendsLoader passed to its constructor.
 */
package unnamed;

import com.duowan.gamebox.app.loader.MoreRecommendsLoader;
import com.duowan.gamebox.app.model.MoreRecommendsEntityResponse;
import com.google.gson.reflect.TypeToken;

public class MoreRecommendsResponseType extends
		TypeToken<MoreRecommendsEntityResponse> {

	final MoreRecommendsLoader loader;
	
    public MoreRecommendsResponseType(MoreRecommendsLoader loader) {
		super();
		this.loader = loader;
	}
	
}
