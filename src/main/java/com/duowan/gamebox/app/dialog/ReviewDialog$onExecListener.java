package com.duowan.gamebox.app.dialog;

/**
 * Receives "positive", the rating and the description as strings.
 */
public abstract interface ReviewDialog$onExecListener {
   public abstract void execSomething(Object... paramsVarArgs);
}
