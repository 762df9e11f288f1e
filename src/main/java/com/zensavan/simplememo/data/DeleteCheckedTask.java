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
		this.adapter.deleteChecked();
	}

	@Override
	public void onDone()
	{
		// The adapter's list changes only on the UI thread, where its views read it. The callback
		// gets null once it finishes.
		this.adapter.removeChecked();
		if(this.callback != null)
		{
			this.callback.onMemo(null);
		}
	}
}
