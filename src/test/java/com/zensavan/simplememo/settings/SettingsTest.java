/*
 * Drives the settings screens of SettingsActivity by calling preference listeners and dialog
 * buttons directly; BackupTest also uses the static helpers. open builds SettingsActivity from an
 * intent and returns the fragment in settings_frame. click fires a preference's click listener,
 * and openFrom and fromMenu follow the activity those clicks start. dialog and press act on the
 * latest AlertDialog, and each helper idles the main looper afterwards so posted work has run. The
 * tests cover text and start settings, the two-field password dialog and the check before a
 * change, category names in the drawer, and the watch default category and notification switch.
 */
package com.zensavan.simplememo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.zensavan.simplememo.Activity.EditorActivity;
import com.zensavan.simplememo.Activity.MainActivity;
import com.zensavan.simplememo.Activity.SettingsActivity;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The settings screens opened from the list's menu, the password dialogs, the
 * category names and the watch settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // AsyncTask work runs inline, so settings that write through background tasks finish
        // within the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static PreferenceFragment open(Intent intent) {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        // The fragment is looked up by the settings_frame container, and the cast fails if
        // something else sits there.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.settings_frame);
    }

    static void click(PreferenceFragment fragment, String key) {
        Preference preference = fragment.findPreference(key);
        // Calls the listener directly instead of clicking a view, so a preference with no click
        // listener throws NullPointerException.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        idle();
    }

    /** Clicks an entry that opens another settings screen and opens it as started. */
    static PreferenceFragment openFrom(PreferenceFragment fragment, String key) {
        click(fragment, key);
        // getNextStartedActivity takes the next recorded intent, so each started screen can be
        // opened only once.
        return open(shadowOf(fragment.getActivity()).getNextStartedActivity());
    }

    static PreferenceFragment fromMenu(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        return open(shadowOf(main).getNextStartedActivity());
    }

    static AlertDialog dialog() {
        // Returns the latest dialog shown anywhere in the test, so the caller must act on it
        // before another dialog opens.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    @Test
    public void settingsFollowChoices() {
        PreferenceFragment settings = fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get());

        ((ListPreference) settings.findPreference("text_size")).setValue("2");
        // Value 2 of text_size shows Large as its summary, so the summary follows the chosen
        // entry.
        assertEquals("Large", settings.findPreference("text_size").getSummary());
        ((ListPreference) settings.findPreference("text_code")).setValue("2");
        // Value 2 of text_code shows Shift_JIS.
        assertEquals("Shift_JIS", settings.findPreference("text_code").getSummary());
        ((CheckBoxPreference) settings.findPreference("auto_save")).setChecked(true);
        // The checked box is read back through AppPreferences at once.
        assertTrue(AppPreferences.isAutoSave(app));
        ((ListPreference) settings.findPreference("boot_mode")).setValue("1");

        // With boot_mode 1, a newly built MainActivity starts EditorActivity straight away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(EditorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordIsTypedTwiceThenCheckedBeforeChange() {
        PreferenceFragment settings = fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get());
        click(settings, "password");
        AlertDialog input = dialog();
        EditText before = input.findViewById(R.id.password_edit_before);
        EditText after = input.findViewById(R.id.password_edit_after);
        TextInputLayout afterLayout = input.findViewById(R.id.text_input_layout_after);

        before.setText("secret");
        // An empty second field gives the empty error.
        press(input, DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.dialog_password_input_error_empty), afterLayout.getError().toString());
        // The two fields differ only by case, and they still count as different.
        after.setText("secreT");
        press(input, DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.dialog_password_input_error_wrong), afterLayout.getError().toString());
        // The dialog stays open, and nothing is stored until both entries match.
        assertTrue(input.isShowing());
        assertEquals("", AppPreferences.getPassword(app));
        after.setText("secret");
        press(input, DialogInterface.BUTTON_POSITIVE);
        assertFalse(input.isShowing());
        // The matching entry is saved as PASSWORD in the PREFERENCES file.
        assertEquals("secret", app.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE).getString("PASSWORD", null));

        // With a password stored, the entry first asks for the current one.
        click(settings, "password");
        AlertDialog check = dialog();
        ((EditText) check.findViewById(R.id.password_edit)).setText("wrong");
        press(check, DialogInterface.BUTTON_POSITIVE);
        // A wrong current password keeps the check dialog open with an error.
        assertTrue(check.isShowing());
        assertEquals(app.getString(R.string.dialog_password_check_wrong),
                ((TextInputLayout) check.findViewById(R.id.text_input_layout)).getError().toString());
        ((EditText) check.findViewById(R.id.password_edit)).setText("secret");
        press(check, DialogInterface.BUTTON_POSITIVE);
        assertFalse(check.isShowing());
        // The right password closes the check and opens the input dialog again, which is
        // recognised by its first field.
        assertTrue(dialog().isShowing());
        assertTrue(dialog().findViewById(R.id.password_edit_before) != null);
    }

    @Test
    public void renamedCategoryShowsInDrawer() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        PreferenceFragment categories = openFrom(fromMenu(main.get()), "category");

        ((EditTextPreference) categories.findPreference("category1")).setText("Work");
        ((EditTextPreference) categories.findPreference("category2")).setText("");
        // The title follows the new name at once.
        assertEquals("Work", categories.findPreference("category1").getTitle().toString());
        // Taking MainActivity through stop and restart lets its drawer pick up the new names when
        // the screen returns.
        main.pause().stop().restart().start().resume();
        idle();

        Menu drawer = ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu();
        // Drawer item 2 shows category 1 and item 3 shows category 2, so item n is category n
        // minus 1. An empty name falls back to Category2.
        assertEquals("Work", drawer.getItem(2).getTitle().toString());
        assertEquals("Category2", drawer.getItem(3).getTitle().toString());
    }

    static ListView categoryList(PreferenceFragment wear) {
        click(wear, "default_category");
        // Returns the dialog's list of categories, which has a check box on each row.
        return dialog().findViewById(R.id.category_list);
    }

    @Test
    public void watchDefaultCategoryAndNotificationAreStored() {
        PreferenceFragment wear = openFrom(fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get()), "wear");
        ListView list = categoryList(wear);
        // Row 3 is saved below as category 2: row n stands for category n minus 1.
        list.performItemClick(list.getChildAt(3), 3, 3);
        // Rows bound again, as after a scroll, keep the mark on the tapped row.
        ((ArrayAdapter) list.getAdapter()).notifyDataSetChanged();
        idle();
        // Only the tapped row is checked, so row 0 has lost its mark.
        assertTrue(((CheckBox) list.getChildAt(3).findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, AppPreferences.getWearDefaultCategory(app));

        ((SwitchPreference) wear.findPreference("wear_notification")).setChecked(false);
        // Switching it off is read back through AppPreferences.
        assertFalse(AppPreferences.isWearNotification(app));
    }

    @Test
    public void categoryDialogShowsStoredChoiceAndCancelKeepsIt() {
        // SETTINGS_TYPE 2 opens the watch settings directly, without going through the menu.
        PreferenceFragment wear = open(new Intent(app, SettingsActivity.class).putExtra("SETTINGS_TYPE", 2));
        ListView list = categoryList(wear);
        // With nothing chosen yet, row 0 is marked.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        // Row 4 is saved below as category 3.
        list.performItemClick(list.getChildAt(4), 4, 4);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);

        list = categoryList(wear);
        // Reopening marks the stored choice, row 4, and no longer row 0.
        assertTrue(((CheckBox) list.getChildAt(4).findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Cancel drops the tap on row 1, so category 3 stays.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, AppPreferences.getWearDefaultCategory(app));
    }
}
