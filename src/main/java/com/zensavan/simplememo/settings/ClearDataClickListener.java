package com.zensavan.simplememo.settings;

import android.preference.Preference;

import com.zensavan.simplememo.dialog.CategoryDialog;

class ClearDataClickListener implements Preference.OnPreferenceClickListener
{
	final WearPreferenceFragment	fragment;

	ClearDataClickListener(WearPreferenceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		// Whatever the class name suggests, this only shows the category dialog and leaves the
		// click unconsumed.
		CategoryDialog.create(this.fragment.getActivity()).show();
		return false;
	}
}
