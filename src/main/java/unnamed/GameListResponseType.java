/*
 * Subclasses Gson's TypeToken to capture HomeRecommendsEntityResponse for parsing, and holds the
 * GameListLoader passed to its constructor.
 */
package unnamed;

import com.duowan.gamebox.app.loader.GameListLoader;
import com.duowan.gamebox.app.model.HomeRecommendsEntityResponse;
import com.google.gson.reflect.TypeToken;

public class GameListResponseType extends TypeToken<HomeRecommendsEntityResponse> {

	final GameListLoader loader;
	
    public GameListResponseType(GameListLoader loader) {
		super();
		this.loader = loader;
	}
	
}
