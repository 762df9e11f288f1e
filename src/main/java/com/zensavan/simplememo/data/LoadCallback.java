/*
 * Runs MemoStore.reload in the background, then on the UI thread sends the store's json to
 * onSuccess when status is 0, otherwise calls onFailure.
 */
package com.zensavan.simplememo.data;

class LoadCallback implements AsyncCallback
{
	final JsonCallback	callback;
	final MemoStore 	store;

	LoadCallback(MemoStore store,JsonCallback callback)
	{
		this.store = store;
		this.callback = callback;
	}

	@Override
	public void doWork()
	{
		this.store.reload();
	}

	@Override
	public void onDone()
	{
		// A null callback runs the reload silently.
		if(this.callback != null)
		{
			if(this.store.status == 0)
			{
				this.callback.onSuccess(this.store.json);
			}
			else
			{
				this.callback.onFailure();
			}
		}
	}
}
