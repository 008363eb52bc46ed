/*
 * Carries one GameItem through an install. It pairs the item with the UI it updates (row view, its
 * Holder, activity), a listener, status flags and progress figures. It is a plain mutable holder
 * with no logic of its own, so callers decide the order in which flags such as running, canceling
 * and verifing are set and read.
 */
package com.duowan.gamebox.app.lpkinstaller;

import android.app.Activity;
import android.view.View;

public class InstallBean {
	/**
	 * Only the item is set here; the other fields start as false, 0 or null, except silent.
	 */
	public InstallBean(GameItem item) {
		super();
		this.item = item;
	}

	private GameItem item;
	/**
	 * Defaults to true, unlike every other flag, so a bean is silent until setSilent(false) is
	 * called.
	 */
	private boolean silent = true;
	private boolean ignoreVerify;
	private boolean running;
	private boolean canceling;
	private boolean verifing;
	/**
	 * The View and Activity are held as direct references, so a bean kept after its screen closes
	 * keeps that screen reachable.
	 */
	private View view;
	private Holder viewHolder;
	private Activity activity;
	private InstallListener listener;
	private long previousTime;
	private long max;
	/**
	 * max and progress are stored without range checks, and percentText only holds text a caller
	 * formats; nothing here derives one from the other.
	 */
	private long progress;
	private String percentText;
	private String sizeDetailText;

	public Activity getActivity() {
		return activity;
	}

	public GameItem getItem() {
		return item;
	}

	public InstallListener getListener() {
		return listener;
	}

	public long getMax() {
		return max;
	}

	public String getPercentText() {
		return percentText;
	}

	public long getPreviousTime() {
		return previousTime;
	}

	public long getProgress() {
		return progress;
	}

	public String getSizeDetailText() {
		return sizeDetailText;
	}

	public View getView() {
		return view;
	}

	public Holder getViewHolder() {
		return viewHolder;
	}

	public boolean isCanceling() {
		return canceling;
	}

	public boolean isIgnoreVerify() {
		return ignoreVerify;
	}

	public boolean isRunning() {
		return running;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isVerifing() {
		return verifing;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setCanceling(boolean canceling) {
		this.canceling = canceling;
	}

	public void setIgnoreVerify(boolean ignoreVerify) {
		this.ignoreVerify = ignoreVerify;
	}

	public void setItem(GameItem item) {
		this.item = item;
	}

	public void setListener(InstallListener listener) {
		this.listener = listener;
	}

	public void setMax(long max) {
		this.max = max;
	}

	public void setPercentText(String percentText) {
		this.percentText = percentText;
	}

	public void setPreviousTime(long previousTime) {
		this.previousTime = previousTime;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setSizeDetailText(String sizeDetailText) {
		this.sizeDetailText = sizeDetailText;
	}

	public void setVerifing(boolean verifing) {
		this.verifing = verifing;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setViewHolder(Holder viewHolder) {
		this.viewHolder = viewHolder;
	}
}
