/*
 * Receives the positive or negative button choice from an AlertBuilder dialog.
 */
package com.zensavan.simplememo.dialog;

public interface ConfirmListener {

    public void onConfirm();
    public void onCancel();
}
