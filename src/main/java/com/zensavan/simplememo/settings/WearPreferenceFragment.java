package com.zensavan.simplememo.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.zensavan.simplememo.R;

/**
 * The watch settings: the default category for memos from the watch, chosen in CategoryDialog,
 * and the watch-notification switch. Both are kept in the "PREFERENCES" file that AppPreferences
 * reads.
 */
public class WearPreferenceFragment extends PreferenceFragment
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before the XML is loaded, so the switch reads and writes "PREFERENCES".
		getPreferenceManager().setSharedPreferencesName("PREFERENCES");
		addPreferencesFromResource(R.xml.settings_wear);

		Preference preference = findPreference("default_category");
		preference.setOnPreferenceClickListener(new DefaultCategoryClickListener(this));
	}
}
