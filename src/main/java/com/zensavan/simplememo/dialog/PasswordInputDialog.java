/*
 * Builds a dialog with two password fields, one to enter the new password and one to repeat it,
 * each inside a TextInputLayout that shows its own error. The positive button is given a null
 * handler on the builder and its real handler after show, so the dialog stays open until both
 * entries are non-empty and equal. The negative button closes it without saving. The fields are
 * package-visible so that PasswordInputClickListener can read and reset them.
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

public class PasswordInputDialog {

    AlertDialog.Builder builder;
    EditText beforeEdit, afterEdit;
    TextInputLayout beforeLayout, afterLayout;

     PasswordInputDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_password_input, null);
        beforeEdit = (EditText) layout.findViewById(R.id.password_edit_before);
        afterEdit = (EditText) layout.findViewById(R.id.password_edit_after);
        beforeLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout_before);
        afterLayout = (TextInputLayout) layout.findViewById(R.id.text_input_layout_after);
        builder.setView(layout);
        builder.setTitle(R.string.dialog_password_input_title);
        builder.setPositiveButton(R.string.dialog_password_input_positive, null);
        builder.setNegativeButton(R.string.dialog_password_input_negative, null);
    }


    public static PasswordInputDialog create(Context context) {
        return new PasswordInputDialog(context);
    }

    public void show() {
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new PasswordInputClickListener(this, dialog));
    }
}
