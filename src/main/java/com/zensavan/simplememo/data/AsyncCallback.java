/*
 * Two-step job run by CallbackTask: doWork in the background, then onDone on the UI thread.
 */
package com.zensavan.simplememo.data;

public interface AsyncCallback
{
	void doWork();
	void onDone();
}
