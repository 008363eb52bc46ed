/*
 * Callback taking any number of arguments of any type through execute.
 */
package com.duowan.gamebox.app.util;

public interface RCallBack {
    public void execute(Object... obs);
}
