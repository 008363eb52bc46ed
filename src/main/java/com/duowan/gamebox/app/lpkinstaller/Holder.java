/*
 * Caches the child views of one list row so they are looked up once and then reused; every field
 * is public and is assigned by whoever inflates the row.
 */
package com.duowan.gamebox.app.lpkinstaller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Holder {
	public ImageView cancelView;
	public ImageView installView;
	public TextView titleView;
	public TextView versionView;
	public TextView sizeView;
	public TextView sizeDetailView;
	public TextView percentView;
	public ProgressBar pb;
	public View operationView;
	public View progressView;
	public View attrView;
	public ImageView iconView;
	public CheckBox checkbox;
	public ImageView uninstallView;
}
