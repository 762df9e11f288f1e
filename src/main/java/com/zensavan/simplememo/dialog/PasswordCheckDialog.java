/*
 * Builds a password prompt with one field inside a TextInputLayout that shows the error text. The
 * positive button is given a null handler on the builder and its real handler after show, which
 * replaces the default handling, so an empty or wrong entry keeps the dialog open. The negative
 * button closes it without calling back. The fields are package-visible so that the click listener
 * can read them and set errors on them.
 */
package com.zensavan.simplememo.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.zensavan.simplememo.R;

public class PasswordCheckDialog {

    AlertDialog.Builder builder;
    PasswordCheckCallback callback;
    EditText passwordEdit;
    TextInputLayout inputLayout;

    PasswordCheckDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        View contentView  = LayoutInflater.from(context)
                .inflate(R.layout.dialog_password_check, null);
        passwordEdit = (EditText) contentView.findViewById(R.id.password_edit);
        inputLayout = (TextInputLayout) contentView.findViewById(R.id.text_input_layout);
        builder.setView(contentView);
        builder.setTitle(R.string.dialog_password_check_title);
        builder.setPositiveButton(R.string.dialog_password_check_positive, null);
        builder.setNegativeButton(R.string.dialog_password_check_negative, null);
    }

    public static PasswordCheckDialog create(Context context) {
        return new PasswordCheckDialog(context);
    }

    public PasswordCheckDialog setCallback(PasswordCheckCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // getButton returns the button only once the dialog is shown.
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new PasswordCheckClickListener(this, dialog));
    }
}
