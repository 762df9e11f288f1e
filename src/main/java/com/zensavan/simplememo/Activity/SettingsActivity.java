/*
 * Hosts one of four preference fragments, chosen by the integer extra "SETTINGS_TYPE": 0 is
 * general settings, 1 categories, 2 wear and 3 backup. For types 1 to 3 the toolbar title changes
 * to match. A missing extra defaults to 0, and values outside 0 to 3 leave the frame empty.
 * Activity results with request code 3 are forwarded to the backup fragment on success.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.settings.BackupFragment;
import com.zensavan.simplememo.settings.CategoryPreferenceFragment;
import com.zensavan.simplememo.settings.SettingsPreferenceFragment;
import com.zensavan.simplememo.settings.WearPreferenceFragment;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 is handled; it is forwarded only when the frame holds a
        // BackupFragment, because of the cast. A failed or cancelled result shows a toast and
        // closes settings.
        switch (requestCode) {
            case 3:
                if (resultCode == RESULT_OK) {
                    BackupFragment fragment = (BackupFragment) getFragmentManager().findFragmentById(R.id.settings_frame);
                    fragment.onActivityResult(requestCode, resultCode, data);
                } else {
                    Toast.makeText(this, R.string.toast_settings_request_failure_text, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        int settingsType = getIntent().getIntExtra("SETTINGS_TYPE", 0);
        switch (settingsType) {
            case 0:
                getFragmentManager().beginTransaction()
                        .replace(R.id.settings_frame, new SettingsPreferenceFragment())
                        .commit();
                break;
            case 1:
                getFragmentManager().beginTransaction()
                        .replace(R.id.settings_frame, new CategoryPreferenceFragment())
                        .commit();
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.settings_category_label);
                }
                break;
            case 2:
                getFragmentManager().beginTransaction()
                        .replace(R.id.settings_frame, new WearPreferenceFragment())
                        .commit();
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.settings_wear_label);
                }
                break;
            case 3:
                getFragmentManager().beginTransaction()
                        .replace(R.id.settings_frame, new BackupFragment())
                        .commit();
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.settings_backup_label);
                }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
