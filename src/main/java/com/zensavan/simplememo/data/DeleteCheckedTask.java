package com.zensavan.simplememo.data;

import com.zensavan.simplememo.adapter.MemoAdapter;

final class DeleteCheckedTask implements AsyncCallback
{
	final MemoAdapter	adapter;
	final MemoCallback	callback;

	DeleteCheckedTask(MemoAdapter adapter,MemoCallback callback)
	{
		this.adapter = adapter;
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
		this.adapter.deleteChecked();
		if(this.callback != null)
		{
			this.callback.onMemo(null);
		}
	}
}
