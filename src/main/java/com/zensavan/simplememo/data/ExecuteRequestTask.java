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
		// Deletion runs off the UI thread. The callback gets null once it finishes.
		this.request.deleteChecked();
	}

	@Override
	public void onDone()
	{
		if(this.callback != null)
		{
			this.callback.onMemo(null);
		}
	}
}
