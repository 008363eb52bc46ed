/*
 * Subclasses Gson's TypeToken so the generic BroadcastReplayEntityResponse type survives erasure
 * for parsing, and keeps the BroadcastReplayLoader it is given.
 */
package unnamed;

import com.duowan.gamebox.app.loader.BroadcastReplayLoader;
import com.duowan.gamebox.app.model.BroadcastReplayEntityResponse;
import com.google.gson.reflect.TypeToken;

public class BroadcastReplayResponseType extends
		TypeToken<BroadcastReplayEntityResponse> {

	final BroadcastReplayLoader loader;
	
    public BroadcastReplayResponseType(BroadcastReplayLoader loader) {
		super();
		this.loader = loader;
	}
	
}
