/*
 * Callback that receives a FileSpec together with a file path string.
 */
package unnamed;

import com.duowan.gamebox.app.plugins.loader.model.FileSpec;

public interface FileCallback {
	void onFileResult(FileSpec spec, String filepath);
}
