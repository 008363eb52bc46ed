/*
 * Opens the user-service terms in WebViewActivity when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.AboutActivity;
import com.duowan.gamebox.app.activities.WebViewActivity;

public class AgreementClickListener implements View.OnClickListener {

    final AboutActivity activity;

    public AgreementClickListener(AboutActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AboutActivity.getContext(activity), WebViewActivity.class);
        // The web activity reads its target from the "paramValue" extra, given as a "weburl="
        // prefixed address, and its title from "paramTitle".
        intent.putExtra("paramValue", "weburl=http://portal.example/terms/index.html");
        intent.putExtra("paramTitle", activity.getResources().getString(R.string.text_userservice));
        // Request code 1 identifies this launch when a result comes back.
        activity.startActivityForResult(intent, 1);
    }
}
