/*
 * Checks a new password typed twice when the positive button of PasswordInputDialog is pressed.
 * The checks run in order: first field empty, second field empty, then whether the two match. Only
 * the first failing check shows its error, and the error on the other field is turned off. When
 * they match, the second entry is saved as the password and the dialog closes.
 */
package com.zensavan.simplememo.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.AppPreferences;

class PasswordInputClickListener implements View.OnClickListener {

    final PasswordInputDialog dialog;
    final AlertDialog alert;

    PasswordInputClickListener(PasswordInputDialog dialog, AlertDialog alert) {
        this.dialog = dialog;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {

        if (dialog.beforeEdit.getText().toString().equals("")) {
            dialog.beforeLayout.setErrorEnabled(true);
            dialog.beforeLayout.setError(
                    dialog.builder.getContext().getString(R.string.dialog_password_input_error_empty));
            dialog.afterLayout.setErrorEnabled(false);
            // The repeat entry is cleared, so it has to be typed again once the first entry is
            // filled in.
            dialog.afterEdit.setText("");
            dialog.beforeEdit.requestFocus();
        } else if (dialog.afterEdit.getText().toString().equals("")) {
            dialog.beforeLayout.setErrorEnabled(false);
            dialog.afterLayout.setErrorEnabled(true);
            dialog.afterLayout.setError(
                    dialog.builder.getContext().getString(R.string.dialog_password_input_error_empty));
            dialog.afterEdit.setText("");
            dialog.afterEdit.requestFocus();
        } else {
            // Both entries must match before the password is saved
            if (dialog.afterEdit.getText().toString().equals(dialog.beforeEdit.getText().toString())) {
                AppPreferences.setPassword(dialog.builder.getContext(), dialog.afterEdit.getText().toString());
                alert.dismiss();
            } else {
                dialog.beforeLayout.setErrorEnabled(false);
                dialog.afterLayout.setErrorEnabled(true);
                dialog.afterLayout.setError(dialog.builder.getContext().getString(R.string.dialog_password_input_error_wrong));
                // On a mismatch only the repeat entry is cleared; for example, entering abc and
                // then abd keeps abc and empties the second field.
                dialog.afterEdit.setText("");
            }
        }

    }


}
