package com.duowan.gamebox.app.dialog;

/**
 * Called when the negative button of ReviewDialog is pressed.
 */
public abstract interface ReviewDialog$onExecCancelListener {
   public abstract void execCancelSomething();
}
