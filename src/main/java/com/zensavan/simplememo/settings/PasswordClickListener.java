/*
 * A click on the password preference opens the new-password dialog directly when no password is
 * stored; otherwise it first asks for the current one.
 */
package com.zensavan.simplememo.settings;

import android.preference.Preference;

import com.zensavan.simplememo.dialog.PasswordCheckDialog;
import com.zensavan.simplememo.dialog.PasswordInputDialog;
import com.zensavan.simplememo.util.AppPreferences;

class PasswordClickListener implements Preference.OnPreferenceClickListener
{
	final SettingsPreferenceFragment	fragment;

	PasswordClickListener(SettingsPreferenceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		final PasswordInputDialog passwordInputDialog = PasswordInputDialog.create(this.fragment.getActivity());
		// Both dialogs are built on every click; the check dialog's callback opens the input
		// dialog after a correct entry.
		final PasswordCheckDialog passwordCheckDialog = PasswordCheckDialog.create(this.fragment.getActivity())
			.setCallback(new PasswordDialogCallback(this, passwordInputDialog));

		// An empty string means no password is set; this assumes getPassword never returns null.
		if(AppPreferences.getPassword(this.fragment.getActivity()).equals(""))
		{
			passwordInputDialog.show();
		}
		else
		{
			passwordCheckDialog.show();
		}

		// Returning false reports the click as not handled, so the preference's default handling
		// still runs.
		return false;
	}
}
