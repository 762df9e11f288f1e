package com.zensavan.simplememo.data;

import com.zensavan.simplememo.adapter.MemoAdapter;

final class ExecuteRequestTask implements AsyncCallback
{
	final MemoAdapter	request;
	final MemoCallback	callback;

	ExecuteRequestTask(MemoAdapter request,MemoCallback callback)
	{
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void doWork()
	{
	}

	@Override
	public void onDone()
	{
		// Deletion changes the adapter's list, so it runs on the UI thread. The callback gets null
		// once it finishes.
		this.request.deleteChecked();
		if(this.callback != null)
		{
			this.callback.onMemo(null);
		}
	}
}
