/*
 * Main settings screen. It sets the text size and text code summaries from their stored index,
 * attaches click listeners that open other screens or dialogs to the password, category, wear and
 * backup entries, and shows a fixed version string. While the fragment is resumed it refreshes
 * those two summaries whenever their keys change.
 */
package com.zensavan.simplememo.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.AppPreferences;

public class SettingsPreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings);

		// The stored value, read as an integer, indexes the entries array, so a stored 2 shows the
		// third entry; it must lie within the array's bounds.
		String string[] = this.getResources().getStringArray(R.array.text_size_entries);

		int n = Integer.valueOf(AppPreferences.getTextSize(this.getActivity()));
		ListPreference listPreference = (ListPreference)findPreference("text_size");
		listPreference.setSummary(string[n]);

		string = this.getResources().getStringArray(R.array.text_code_entries);
		n = Integer.valueOf(AppPreferences.getTextCode(this.getActivity()));

		listPreference = (ListPreference)findPreference("text_code");
		listPreference.setSummary(string[n]);

		// Each key must exist in the settings XML as a PreferenceScreen, or the cast or the call
		// on it fails.
		PreferenceScreen preferenceScreen = (PreferenceScreen)findPreference("password");
		preferenceScreen.setOnPreferenceClickListener(new PasswordClickListener(this));

		preferenceScreen = (PreferenceScreen)findPreference("category");
		preferenceScreen.setOnPreferenceClickListener(new CategoryClickListener(this));

		preferenceScreen = (PreferenceScreen)findPreference("wear");
		preferenceScreen.setOnPreferenceClickListener(new WearClickListener(this));

		preferenceScreen = (PreferenceScreen)findPreference("version");
		// The version summary is a literal in code, not read from the app package.
		preferenceScreen.setSummary("4.0");

		preferenceScreen = (PreferenceScreen)findPreference("backup");
		preferenceScreen.setOnPreferenceClickListener(new BackupClickListener(this));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Unregistering balances the registration in onResume, so no summary updates happen while
		// the fragment is paused.
		this.getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		this.getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Only text_size and text_code refresh a summary; any other key is ignored.
		switch (key)
		{
			case "text_size":
			{
				String string[] = this.getResources().getStringArray(R.array.text_size_entries);
				// The same index lookup as onCreate keeps the summary and the stored value in
				// step.
				int n = Integer.valueOf(AppPreferences.getTextSize(this.getActivity()));

				ListPreference listPreference = (ListPreference)findPreference(key);
				listPreference.setSummary(string[n]);
				break;
			}

			case "text_code":
			{
				String string[] = this.getResources().getStringArray(R.array.text_code_entries);
				int n = Integer.valueOf(AppPreferences.getTextCode(this.getActivity()));

				ListPreference listPreference = (ListPreference)findPreference(key);
				listPreference.setSummary(string[n]);
				break;
			}
		}
	}
}
