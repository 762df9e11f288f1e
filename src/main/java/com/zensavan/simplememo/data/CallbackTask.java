/*
 * Runs one AsyncCallback on an AsyncTask. doInBackground calls its doWork on a worker thread, then
 * onPostExecute calls onDone on the UI thread.
 */
package com.zensavan.simplememo.data;

import android.os.AsyncTask;

public class CallbackTask extends AsyncTask<Void,Void,Void>
{
	private AsyncCallback	callback;

	CallbackTask()
	{
	}

	public static CallbackTask create()
	{
		return new CallbackTask();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		this.callback.doWork();
		return null;
	}

	public void start(AsyncCallback callback)
	{
		// Set before execute because doInBackground reads it; an AsyncTask runs only once, so each
		// job needs a fresh create().
		this.callback = callback;
		super.execute();
	}

	@Override
	protected void onPostExecute(Void result)
	{
		this.callback.onDone();
	}
}
