/*
 * Checks the typed password when the positive button of PasswordCheckDialog is pressed. Empty
 * input shows an empty-field error; input equal to the stored password closes the dialog and then
 * runs the callback, if one is set; any other input shows a wrong-password error and leaves the
 * dialog open.
 */
package com.zensavan.simplememo.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.AppPreferences;

class PasswordCheckClickListener implements View.OnClickListener {

    final PasswordCheckDialog dialog;
    final AlertDialog alert;

    PasswordCheckClickListener(PasswordCheckDialog dialog, AlertDialog alert) {
        this.dialog = dialog;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {

        if (dialog.passwordEdit.getText().toString().equals("")) {
            dialog.inputLayout.setErrorEnabled(true);
            dialog.inputLayout.setError(
                    alert.getContext().getString(R.string.dialog_password_input_error_empty));
        } else {
            String saved = AppPreferences.getPassword(dialog.builder.getContext());
            String typed = dialog.passwordEdit.getText().toString();
            if (saved.equals(typed)) {
                // The dialog is dismissed before the callback, so the callback runs with the
                // dialog already closed.
                alert.dismiss();
                if (dialog.callback != null) {
                    dialog.callback.onPasswordCorrect();
                }
            } else {
                dialog.inputLayout.setErrorEnabled(true);
                dialog.inputLayout.setError(
                        alert.getContext().getString(R.string.dialog_password_check_wrong));
            }
        }

    }

}
