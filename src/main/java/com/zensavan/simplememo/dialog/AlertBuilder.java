/*
 * Wraps an AlertDialog.Builder in a chained builder whose buttons report to one ConfirmListener.
 * The button handlers read the listener field at click time, so setListener may come before or
 * after the buttons are added, as long as it comes before a click.
 */
package com.zensavan.simplememo.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class AlertBuilder {

    private AlertDialog.Builder builder;
    ConfirmListener listener;

    AlertBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static AlertBuilder create(Context context) {
        return new AlertBuilder(context);
    }

    public AlertBuilder setMessage(int message) {
        builder.setMessage(message);
        return this;
    }

    public AlertBuilder setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }


    public void show() {
        builder.show();
    }

    public AlertBuilder setPositiveButton(int text) {
        builder.setPositiveButton(text, new ConfirmClickListener(this));
        return this;
    }

    public AlertBuilder setNegativeButton(int text) {
        builder.setNegativeButton(text, new CancelClickListener(this));
        return this;
    }
}
