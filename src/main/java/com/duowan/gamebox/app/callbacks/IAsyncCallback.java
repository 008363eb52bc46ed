/*
 * Callback with one method that receives a result as an untyped Object.
 */
package com.duowan.gamebox.app.callbacks;

public interface IAsyncCallback{
	void execute(Object value);
}
