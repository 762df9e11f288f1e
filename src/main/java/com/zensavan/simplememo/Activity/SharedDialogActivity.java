/*
 * Shows a full-window dialog for saving text received through an ACTION_SEND share as a new memo.
 * The shared text is read in onCreate before setupViews, because setupEditor puts it into the
 * editor. The activity itself is the editor's TextWatcher and keeps the character count and the
 * save button state in step with the text. The chosen category is kept in the category field, and
 * saving is done by SharedDialogSaveClickListener. onPause finishes the activity, so the dialog
 * never stays behind in the background.
 */
package com.zensavan.simplememo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.adapter.CategorySpinnerAdapter;
import com.zensavan.simplememo.util.AppPreferences;
import com.zensavan.simplememo.util.ColorResolver;
import com.zensavan.simplememo.util.TextSizeHelper;

import java.util.ArrayList;

public class SharedDialogActivity extends AppCompatActivity implements TextWatcher {
    EditText editText;
    /**
     * Stays empty when the intent is not ACTION_SEND or carries no EXTRA_TEXT.
     */
    private String sharedText = "";
    int category = -1;

    final void applyCategory(int category) {
        View toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ColorResolver.getPrimaryColor(this, category));
    }

    private void updateCount(int count) {
        TextView countText = (TextView) findViewById(R.id.count_text);
        countText.setText(String.valueOf(count));
    }

    private void setupViews() {
        setupSpinner();
        setupSaveButton();
        setupEditor();
    }

    private void setupSpinner() {
        ArrayList<String> spinnerItems = new ArrayList<>();
        spinnerItems.add(getString(R.string.category_title_no));
        for (int i = 0; i < 5; i++) {
            String categoryName = AppPreferences.getCategoryName(this, i + 1);
            spinnerItems.add(categoryName);
        }
        CategorySpinnerAdapter spinnerAdapter = new CategorySpinnerAdapter(this, R.layout.spinner_item, spinnerItems);
        Spinner spinner = (Spinner) findViewById(R.id.category_spinner);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new SharedDialogSpinnerListener(this));
    }

    private void setupSaveButton() {
        View saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(new SharedDialogSaveClickListener(this));
    }

    /**
     * The watcher is attached before setText, so the shared text immediately sets the counter and
     * the save button.
     */
    private void setupEditor() {
        editText = (EditText) findViewById(R.id.editor_edit);
        editText.addTextChangedListener(this);
        TextSizeHelper.applyTextSize(editText);
        editText.setText(sharedText);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shared);
        // Stretches the dialog-style window to fill the screen.
        getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);

        if (Intent.ACTION_SEND.equals(getIntent().getAction())) {
            if (getIntent().getStringExtra(Intent.EXTRA_TEXT) != null) {
                sharedText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
            }
        }

        setupViews();
        // Gives focus to the counter rather than the editor when the screen opens.
        findViewById(R.id.count_text).requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = editText.getText().toString();

        // Saving is allowed only when there is text; an empty share leaves the button disabled.
        findViewById(R.id.save_button).setEnabled(!text.isEmpty());

        // Line breaks are not counted
        text = text.replaceAll("\n", "");
        // For example, "ab\ncd" shows a count of 4.
        updateCount(text.length());
    }
}
