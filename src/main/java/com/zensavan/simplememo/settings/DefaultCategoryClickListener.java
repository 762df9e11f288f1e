package com.zensavan.simplememo.settings;

import android.preference.Preference;

import com.zensavan.simplememo.dialog.CategoryDialog;

class DefaultCategoryClickListener implements Preference.OnPreferenceClickListener
{
	final WearPreferenceFragment	fragment;

	DefaultCategoryClickListener(WearPreferenceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		// This only shows the category dialog and leaves the click unconsumed.
		CategoryDialog.create(this.fragment.getActivity()).show();
		return false;
	}
}
