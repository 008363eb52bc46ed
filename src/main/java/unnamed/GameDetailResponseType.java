/*
 * Subclasses Gson's TypeToken to capture the GameDetailEntityResponse type for parsing, and holds
 * the GameDetailLoader passed to its constructor.
 */
package unnamed;

import com.duowan.gamebox.app.loader.GameDetailLoader;
import com.duowan.gamebox.app.model.GameDetailEntityResponse;
import com.google.gson.reflect.TypeToken;

public class GameDetailResponseType extends TypeToken<GameDetailEntityResponse> {

	final GameDetailLoader loader;
	
    public GameDetailResponseType(GameDetailLoader loader) {
		super();
		this.loader = loader;
	}
	
}
