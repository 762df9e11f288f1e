/*
 * A click on the backup preference opens SettingsActivity with SETTINGS_TYPE 3.
 */
package com.zensavan.simplememo.settings;

import android.content.Intent;
import android.preference.Preference;

import com.zensavan.simplememo.Activity.SettingsActivity;

class BackupClickListener implements Preference.OnPreferenceClickListener
{
	final SettingsPreferenceFragment	fragment;

	BackupClickListener(SettingsPreferenceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		Intent intent = new Intent(this.fragment.getActivity(), SettingsActivity.class);

		intent.putExtra("SETTINGS_TYPE", 3);
		this.fragment.startActivity(intent);
		// Returning false reports the click as not handled, so the preference's default handling
		// still runs.
		return false;
	}
}
