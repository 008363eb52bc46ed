package com.duowan.gamebox.app.dialog;

/**
 * Called when the negative button of CommenDialog is pressed.
 */
public abstract interface CommenDialog$onExecCancelListener {
   public abstract void execCancelSomething();
}
