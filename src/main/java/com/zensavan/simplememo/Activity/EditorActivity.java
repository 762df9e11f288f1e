/*
 * Runs the memo editor screen, for both new memos and existing ones. An existing memo is opened by
 * passing its id in the "ID" extra. onCreate builds the views first, then either clears the editor
 * for a new memo or loads the stored memo asynchronously. The helper listeners keep the shared
 * fields up to date: the loaded memo, savedText, the undo history, the category and the secret
 * flag. Saving goes through saveMemo, which inserts or updates and then hands the result to a
 * callback. Leaving the screen, by back, the up button or onStop, compares the editor text with
 * savedText to decide whether to save, ask or just finish.
 */
package com.zensavan.simplememo.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.data.MemoCallback;
import com.zensavan.simplememo.data.MemoDatabaseHelper;
import com.zensavan.simplememo.data.QueryBuilder;
import com.zensavan.simplememo.model.IndexedLabel;
import com.zensavan.simplememo.model.Memo;
import com.zensavan.simplememo.adapter.CategorySpinnerAdapter;
import com.zensavan.simplememo.dialog.AlertBuilder;
import com.zensavan.simplememo.util.AppPreferences;
import com.zensavan.simplememo.util.ColorResolver;
import com.zensavan.simplememo.util.IconResolver;
import com.zensavan.simplememo.util.TextSizeHelper;

import java.util.ArrayList;

public class EditorActivity extends AppCompatActivity {

    /**
     * Id from the launching intent; -1 means there is no stored memo and a new one will be
     * created.
     */
    private long memoId;
    boolean isNew;
    ArrayList<IndexedLabel> history;
    /**
     * Label written into the memo on save; -1 is the same value MainActivity uses for its "no
     * category" filter.
     */
    int category = -1;
    int historyIndex = -1;
    Spinner categorySpinner;
    Memo memo;
    /**
     * Stored in the memo as 1 when true and 0 when false.
     */
    boolean secret = false;
    /**
     * Set once a save starts, so that onStop does not start a second auto-save on top of it.
     */
    private boolean saving = false;

    boolean recordHistory = true;
    EditText editText;
    /**
     * Text as last loaded or saved; any difference from the editor text counts as unsaved changes.
     */
    String savedText = "";

    /**
     * Recolors the toolbar, and on API 21 and above also the status bar, because setStatusBarColor
     * only exists from Lollipop.
     */
    final void applyCategory(int category) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ColorResolver.getPrimaryColor(this, category));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ColorResolver.getPrimaryDarkColor(this, category));

        }
    }

    final void setNotifyEnabled(boolean enabled) {
        ImageButton notificationButton = (ImageButton) findViewById(R.id.notification_image_button);
        notificationButton.setImageResource(IconResolver.getNotificationIcon(enabled));
    }

    final void setSecretState(boolean enabled) {
        ImageButton lockButton = (ImageButton) findViewById(R.id.lock_image_button);
        lockButton.setImageResource(IconResolver.getLockIcon(enabled));
    }

    final void setUndoEnabled(boolean enabled) {
        ImageButton undoButton = (ImageButton) findViewById(R.id.undo_image_button);
        undoButton.setImageResource(IconResolver.getUndoIcon(enabled));
    }

    final void setRedoEnabled(boolean enabled) {
        ImageButton redoButton = (ImageButton) findViewById(R.id.redo_image_button);
        redoButton.setImageResource(IconResolver.getRedoIcon(enabled));
    }

    final void setRestoreEnabled(boolean enabled) {
        ImageButton restoreButton = (ImageButton) findViewById(R.id.restore_image_button);
        restoreButton.setImageResource(IconResolver.getRestoreIcon(enabled));
    }

    final void updateCount(int count) {
        TextView countText = (TextView) findViewById(R.id.count_text);
        countText.setText(String.valueOf(count));
    }

    /**
     * The notify button saves with EditorNotifyListener, which posts the memo as a notification,
     * instead of the default EditorFinishListener used by the exit paths.
     */
    final void onNotifyClicked() {
        saveMemo(editText.getText().toString(), new EditorNotifyListener(this));
    }

    /**
     * A null callback falls back to EditorFinishListener, which is what the exit paths rely on. A
     * new memo gets both dates set to the current time and is inserted. An existing memo is
     * updated in place on the memo field, using the current editor text, secret flag and category.
     */
    final void saveMemo(String value, MemoCallback callback) {
        saving = true;
        if (callback == null)
            callback = new EditorFinishListener(this);
        if (isNew) {
            memo = Memo.create()
                    .setValue(value)
                    .setSecret((secret) ? 1 : 0)
                    .setLabel(category)
                    .setUpdateDate(System.currentTimeMillis())
                    .setDate(System.currentTimeMillis());
            MemoDatabaseHelper.insertMemoAsync(this, memo, callback);
        } else {
            memo.setValue(editText.getText().toString());
            memo.setSecret((secret) ? 1 : 0);
            memo.setLabel(category);
            MemoDatabaseHelper.updateMemoAsync(this, memo, callback);
        }
    }

    /**
     * Queries by id only; the result comes back through EditorLoadListener, not as a return value.
     */
    private void loadMemo() {
        MemoDatabaseHelper.queryMemosAsync(
                this,
                QueryBuilder.create().filterById(memoId).build(),
                new EditorLoadListener(this));
    }

    /**
     * Has three outcomes. With unsaved changes and auto-save on, it saves with the default finish
     * callback. With unsaved changes and auto-save off, it asks through a dialog. With no changes,
     * it finishes at once. For example, with savedText "abc", editor text "abcd" and auto-save
     * off, the dialog is shown.
     */
    private void confirmExit() {

        if (!savedText.equals(editText.getText().toString()) && AppPreferences.isAutoSave(this)) {
            saveMemo(editText.getText().toString(), null);
        } else if (!savedText.equals(editText.getText().toString())) {
            AlertBuilder.create(this)
                    .setMessage(R.string.dialog_finish_message)
                    .setPositiveButton(R.string.dialog_finish_positive)
                    .setNegativeButton(R.string.dialog_finish_negative)
                    .setListener(new EditorCloseDialogListener(this))
                    .show();
        } else {
            finish();
        }
    }

    private void setupToolbar() {
        // The title is hidden and the up arrow is shown; the up arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void setupViews() {
        setupCategorySpinner();
        setupEditor();
        setupGuideButton();
        setupSaveButton();
        setupUndoButton();
        setupRedoButton();
        setupCopyButton();
        setupRestoreButton();
        setupShareButton();
        setupNotificationButton();
        setupReaderButton();
        setupLockButton();
        // Starts the character counter at zero before any text is loaded.
        updateCount(0);
    }

    /**
     * Builds six entries: the "no category" title first, then the user-defined names for
     * categories 1 to 5.
     */
    private void setupCategorySpinner() {
        ArrayList<String> spinnerItems = new ArrayList<>();
        spinnerItems.add(getString(R.string.category_title_no));
        for (int i = 0; i < 5; i++) {
            String categoryName = AppPreferences.getCategoryName(this, i + 1);
            spinnerItems.add(categoryName);
        }
        CategorySpinnerAdapter spinnerAdapter = new CategorySpinnerAdapter(this, R.layout.spinner_item, spinnerItems);
        categorySpinner = (Spinner) findViewById(R.id.category_spinner);
        categorySpinner.setAdapter(spinnerAdapter);
        categorySpinner.setOnItemSelectedListener(new EditorCategorySpinnerListener(this));
    }

    private void setupEditor() {
        editText = (EditText) findViewById(R.id.editor_edit);
        TextSizeHelper.applyTextSize(editText);
        editText.addTextChangedListener(new EditorTextWatcher(this));
    }

    private void setupGuideButton() {
        findViewById(R.id.guide_image_button).setOnClickListener(new ToolsToggleListener(this));
    }

    private void setupSaveButton() {
        findViewById(R.id.save_button).setOnClickListener(new SaveClickListener(this));

        // With auto-save on, the explicit save button is hidden because exits save by themselves.
        if (AppPreferences.isAutoSave(this)) {
            findViewById(R.id.save_button).setVisibility(View.GONE);
        }
    }

    private void setupUndoButton() {
        findViewById(R.id.undo_image_button).setOnClickListener(new EditorUndoClickListener(this));
    }

    private void setupRedoButton() {
        findViewById(R.id.redo_image_button).setOnClickListener(new EditorRedoClickListener(this));
    }

    private void setupCopyButton() {
        findViewById(R.id.copy_image_button).setOnClickListener(new EditorCopyClickListener(this));
    }

    private void setupRestoreButton() {
        findViewById(R.id.restore_image_button).setOnClickListener(new EditorRestoreClickListener(this));
    }

    private void setupShareButton() {
        findViewById(R.id.share_image_button).setOnClickListener(new EditorShareButtonListener(this));
    }

    private void setupNotificationButton() {
        findViewById(R.id.notification_image_button).setOnClickListener(new EditorNotifyClickListener(this));
    }

    private void setupReaderButton() {
        findViewById(R.id.reader_image_button).setOnClickListener(new EditorReaderClickListener(this));
    }

    private void setupLockButton() {
        findViewById(R.id.lock_image_button).setOnClickListener(new EditorLockClickListener(this));
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        setupToolbar();
        // Views must exist before the id is read, because both branches below use editText.
        setupViews();

        memoId = getIntent().getLongExtra("ID", -1);
        history = new ArrayList<>();

        isNew = (memoId == -1);
        if (!isNew) {
            // Any notification posted for this memo uses the memo id cast to int as its
            // notification id, so opening the memo dismisses it.
            NotificationManagerCompat.from(this).cancel((int) memoId);
            loadMemo();
        } else {

            editText.requestFocus();
            editText.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow takes the same save-or-confirm path as the back button; the super
                // call still runs afterwards.
                confirmExit();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Auto-saves only when no save is already running, auto-save is enabled and the text
        // differs from savedText. It uses EditorSaveListener rather than the finish listener, so
        // the stop itself does not close the screen.
        if (!saving && AppPreferences.isAutoSave(this) && !savedText.equals(editText.getText().toString())) {
            saveMemo(editText.getText().toString(), new EditorSaveListener(this));
        }
    }
}
