/*
 * A click on the category preference opens SettingsActivity with SETTINGS_TYPE 1.
 */
package com.zensavan.simplememo.settings;

import android.content.Intent;
import android.preference.Preference;

import com.zensavan.simplememo.Activity.SettingsActivity;

class CategoryClickListener implements Preference.OnPreferenceClickListener
{
	final SettingsPreferenceFragment	fragment;

	CategoryClickListener(SettingsPreferenceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		Intent intent = new Intent(this.fragment.getActivity(), SettingsActivity.class);

		intent.putExtra("SETTINGS_TYPE",1);
		this.fragment.startActivity(intent);
		// Returning false reports the click as not handled, so the preference's default handling
		// still runs.
		return false;
	}
}
