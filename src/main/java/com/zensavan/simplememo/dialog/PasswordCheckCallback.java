/*
 * Runs after the typed password has matched the stored one.
 */
package com.zensavan.simplememo.dialog;

public interface PasswordCheckCallback {

    public void onPasswordCorrect();
}
