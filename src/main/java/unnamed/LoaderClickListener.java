package unnamed;

import android.view.View;

import com.duowan.gamebox.app.plugins.loader.LoaderActivity;

public class LoaderClickListener implements View.OnClickListener {

	final LoaderActivity activity;

	public LoaderClickListener(LoaderActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// All the work is done by the static LoaderActivity.startLoad.
		LoaderActivity.startLoad(activity);
	}

}
