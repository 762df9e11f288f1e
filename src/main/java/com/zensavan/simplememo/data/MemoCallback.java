package com.zensavan.simplememo.data;

import com.zensavan.simplememo.model.Memo;

/**
 * Receives the affected memo, or null when the results go into a list.
 */
public interface MemoCallback
{
	void onMemo(Memo memo);
}
