/*
 * Gson TypeToken subclass whose type argument, ActivityListEntityResponse, is the type Gson reads
 * back through getType when it parses the activity-list response.
 */
package unnamed;

import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.ActivityListEntityResponse;
import com.google.gson.reflect.TypeToken;

public class MoreActivityListTypeToken extends TypeToken<ActivityListEntityResponse> {

    final MoreFragment fragment;

    public MoreActivityListTypeToken(MoreFragment fragment) {
        this.fragment = fragment;
    }
}
