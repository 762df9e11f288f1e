/*
 * Runs MemoStore.applyBackup in the background; on the UI thread, status 0 calls onSuccess with an
 * empty string, and any other status calls onFailure.
 */
package com.zensavan.simplememo.data;

class RestoreCallback implements AsyncCallback
{
	final JsonCallback	callback;
	final MemoStore 	store;

	RestoreCallback(MemoStore store,JsonCallback callback)
	{
		this.store = store;
		this.callback = callback;
	}

	@Override
	public void doWork()
	{
		this.store.applyBackup();
	}

	@Override
	public void onDone()
	{
		if(this.callback != null)
		{
			if(this.store.status == 0)
			{
				this.callback.onSuccess("");
			}
			else
			{
				this.callback.onFailure();
			}
		}
	}
}
