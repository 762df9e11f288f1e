/*
 * Shows a block of text in a dialog with a Close button, applying the app's text size and turning
 * web addresses, email addresses, phone numbers and map addresses into links. setContent must be
 * called before show, because it is what adds the view and the button to the builder.
 */
package com.zensavan.simplememo.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zensavan.simplememo.R;
import com.zensavan.simplememo.util.TextSizeHelper;

public class TextViewerDialog {

    private AlertDialog.Builder builder;

    TextViewerDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static TextViewerDialog create(Context context) {
        return new TextViewerDialog(context);
    }

    public TextViewerDialog setContent(String content) {

        View contentView = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_viewer, null);
        TextView textView = (TextView) contentView.findViewById(R.id.viewer_text);
        textView.setText(content);
        TextSizeHelper.applyTextSize(textView);
        Linkify.addLinks(textView, Linkify.ALL);
        builder.setView(contentView);
        builder.setPositiveButton("Close", null);
        return this;
    }

    public void show() {
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        // The window size is set after show, once the dialog exists, so that the dialog spans the
        // screen width while its height follows the text.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
