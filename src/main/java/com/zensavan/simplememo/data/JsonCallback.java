/*
 * Outcome of a MemoStore load or restore, delivered on the UI thread.
 */
package com.zensavan.simplememo.data;

public interface JsonCallback
{
	void onSuccess(String json);
	void onFailure();
}
