package com.duowan.gamebox.app.dialog;

/**
 * Receives the positive button result; params[0] is the string "positive".
 */
public abstract interface CommenDialog$onExecListener {
   public abstract void execSomething(Object... paramsVarArgs);
}
