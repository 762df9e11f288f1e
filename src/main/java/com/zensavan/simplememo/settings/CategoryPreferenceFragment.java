/*
 * Shows five editable category-name preferences, each titled with the name AppPreferences returns
 * for slots 1 to 5. While the fragment is resumed it listens to its shared preferences. A change
 * to any key from category1 to category5 retitles that entry, so the new name shows at once.
 */
package com.zensavan.simplememo.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.AppPreferences;

public class CategoryPreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The XML must be inflated before findPreference; a key missing from it gives null, and
		// the setTitle below would then throw.
		addPreferencesFromResource(R.xml.settings_category);

		// The slot numbers match the key suffixes, so category3 shows the name for slot 3.
		EditTextPreference category1Preference = (EditTextPreference)findPreference("category1");
		EditTextPreference category2Preference = (EditTextPreference)findPreference("category2");
		EditTextPreference category3Preference = (EditTextPreference)findPreference("category3");
		EditTextPreference category4Preference = (EditTextPreference)findPreference("category4");
		EditTextPreference category5Preference = (EditTextPreference)findPreference("category5");

		//
		// カテゴリ名を設定します。
		//
		category1Preference.setTitle(AppPreferences.getCategoryName(this.getActivity(), 1));
		// Each title is the stored name, not the key.
		category2Preference.setTitle(AppPreferences.getCategoryName(this.getActivity(), 2));
		category3Preference.setTitle(AppPreferences.getCategoryName(this.getActivity(), 3));
		category4Preference.setTitle(AppPreferences.getCategoryName(this.getActivity(), 4));
		category5Preference.setTitle(AppPreferences.getCategoryName(this.getActivity(), 5));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Unregistering balances the registration in onResume, so no changes reach the fragment
		// after it leaves the screen.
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
		// Keys outside category1 to category5 match no case and are ignored.
		switch (key)
		{
			// The name is read back through AppPreferences, the same way onCreate reads it, rather
			// than from the sharedPreferences argument.
			case "category1":
				((EditTextPreference)findPreference("category1")).setTitle(AppPreferences.getCategoryName(this.getActivity(), 1));
				break;

			case "category2":
				((EditTextPreference)findPreference("category2")).setTitle(AppPreferences.getCategoryName(this.getActivity(), 2));
				break;

			case "category3":
				((EditTextPreference)findPreference("category3")).setTitle(AppPreferences.getCategoryName(this.getActivity(), 3));
				break;

			case "category4":
				((EditTextPreference)findPreference("category4")).setTitle(AppPreferences.getCategoryName(this.getActivity(), 4));
				break;

			case "category5":
				((EditTextPreference)findPreference("category5")).setTitle(AppPreferences.getCategoryName(this.getActivity(), 5));
				break;
		}
	}
}
