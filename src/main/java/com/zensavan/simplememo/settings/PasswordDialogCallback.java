/*
 * Links the check dialog to the input dialog, so a correct current password leads to the prompt
 * for a new one.
 */
package com.zensavan.simplememo.settings;

import com.zensavan.simplememo.dialog.PasswordCheckCallback;
import com.zensavan.simplememo.dialog.PasswordInputDialog;

class PasswordDialogCallback implements PasswordCheckCallback
{
	final PasswordInputDialog	dialog;
	final PasswordClickListener owner;

	PasswordDialogCallback(PasswordClickListener owner,PasswordInputDialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onPasswordCorrect()
	{
		// The input dialog opens only when the check reports the entered password as correct.
		this.dialog.show();
	}
}
