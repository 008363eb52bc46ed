/*
 * Subclasses Gson's TypeToken to capture the BroadcastEntityResponse type for parsing, and holds
 * the BroadcastLoader passed to its constructor.
 */
package unnamed;

import com.duowan.gamebox.app.loader.BroadcastLoader;
import com.duowan.gamebox.app.model.BroadcastEntityResponse;
import com.google.gson.reflect.TypeToken;

public class BroadcastResponseType extends TypeToken<BroadcastEntityResponse> {

	final BroadcastLoader loader;
	
    public BroadcastResponseType(BroadcastLoader loader) {
		super();
		this.loader = loader;
	}
	
	
}
