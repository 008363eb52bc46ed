/*
 * Subclasses Gson's TypeToken to capture MyBroadcastEntityResponse for parsing, and holds the
 * MyBroadcastLoader passed to its constructor.
 */
package unnamed;

import com.duowan.gamebox.app.loader.MyBroadcastLoader;
import com.duowan.gamebox.app.model.MyBroadcastEntityResponse;
import com.google.gson.reflect.TypeToken;

public class MyBroadcastResponseType extends TypeToken<MyBroadcastEntityResponse> {

	final MyBroadcastLoader loader;
	
    public MyBroadcastResponseType(MyBroadcastLoader loader) {
		super();
		this.loader = loader;
	}
	
}
