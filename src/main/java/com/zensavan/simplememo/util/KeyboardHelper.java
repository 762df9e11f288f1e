/*
 * Hides the soft keyboard for the window that the given token identifies.
 */
package com.zensavan.simplememo.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helper
 */
public class KeyboardHelper {

    public static void hideKeyboard(Context context, IBinder token) {
        // A null token skips the input method service entirely.
        if (token != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open.
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
