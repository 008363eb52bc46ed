/*
 * Shows a loading dialog for an Activity in one of two forms. The first is a caller-supplied
 * layout pinned to the top at given offsets. The second is the centered dialog_loading layout with
 * a white message and an optional callback that runs when the dialog closes. Both show methods
 * store the new dialog in the same field, so dismissDialog and setCancel act only on the latest
 * one. Any exception while building a dialog is printed and swallowed, so callers get no error.
 */
package com.duowan.gamebox.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.util.RCallBack;

public class LoadingUtil {
	private Activity activity;
    private TextView textView;
    
	public LoadingUtil(Activity activity){
		this.activity = activity;
	}
	
		private Dialog dialog;
		public void loadingDialog(int x,int y,int layoutid){
			try {

	            dialog = new Dialog(activity, R.style.dialog);
	            Window w = dialog.getWindow();
	            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	            lp.gravity = Gravity.TOP;
	            
	            
	            LayoutInflater inflater = activity.getLayoutInflater();
	            View layout = inflater.inflate(layoutid, null);
	            layout.setVisibility(View.VISIBLE);
	            
	        	// With Gravity.TOP these are pixel offsets from the top-centre position, e.g. x=0,
	        	// y=100 places the layout 100 pixels below the top edge.
	        	lp.x = x;
	    		lp.y = y;
	            w.setAttributes(lp);
	            dialog.show();
	            dialog.setContentView(layout);
			
	            
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
		public void loadingDialog(String message){
			// Delegates with a null callback, so nothing runs when this dialog closes.
			loadingDialog(message, null);
		}
		
		public void loadingDialog(String message,final RCallBack callback){
			try {
				Log.i("test5","open dlg loadingDialog");
	            dialog = new Dialog(activity, R.style.dialog);
	            Window w = dialog.getWindow();
	            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
	            lp.gravity = Gravity.CENTER;
	            
	            
	            LayoutInflater inflater = activity.getLayoutInflater();
	            View layout = inflater.inflate(R.layout.dialog_loading, null);
	            textView=(TextView)layout.findViewById(R.id.loading_text1);
	            if(textView!=null){
	            	textView.setText(message);
	            	// 0xffffffff is opaque white in ARGB.
	            	textView.setTextColor(0xffffffff);
	            }
	            layout.setVisibility(View.VISIBLE);
	            
	            w.setAttributes(lp);
	            dialog.setContentView(layout);
	            // A dismiss listener fires on every way the dialog closes, including dismissDialog
	            // and a back-key cancel, so the callback always runs.
	            dialog.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						if (callback != null) {
							callback.execute();
						}
					}
				});
	            dialog.show();
	            
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
		public void dismissDialog(){
			if(dialog!=null){
				Log.i("test5","dlg is dismiss prev");
				dialog.dismiss();
				Log.i("test5","dlg is dismiss next");
			}
			else{
				Log.i("test5","dlg isdismiss is null");
			}
            // Clearing the field makes a second call only log, instead of dismissing again.
            dialog = null;
		}
		
		public void setCancel(boolean is){
			// dialog is used without a null check, so call this only after a show method and
			// before dismissDialog.
			dialog.setCancelable(is);
		}
}
