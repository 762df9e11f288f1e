/*
 * Applies the stored text size preference to text views. getTextSize maps the stored "0", "1" and
 * "2" to the small, default and large dimension resources, and both apply methods set the result
 * in pixels.
 */
package com.zensavan.simplememo.util;

import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.zensavan.simplememo.R;

/**
 * Helper for a Text Size
 */
public class TextSizeHelper {

    private static float getTextSize(Context context){
        float textSize;
        switch( AppPreferences.getTextSize(context) ){
            case "0":
                textSize = context.getResources().getDimension(R.dimen.text_size_small);
                break;
            case "1":
                textSize = context.getResources().getDimension(R.dimen.text_size_default);
                break;
            case "2":
                textSize = context.getResources().getDimension(R.dimen.text_size_large);
                break;
            // Any other stored value falls back to the default size, the same as "1".
            default:
                textSize = context.getResources().getDimension(R.dimen.text_size_default);
        }
        return textSize;
    }

    public static void applyTextSize(EditText editText){
        // getDimension already returns pixels scaled for the display, so COMPLEX_UNIT_PX applies
        // it unchanged; a scaled unit here would scale it a second time.
        editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getTextSize(editText.getContext())
        );
    }

    /**
     * Behaves the same as the EditText overload, which Java picks for EditText arguments.
     */
    public static void applyTextSize(TextView textView){
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getTextSize(textView.getContext())
        );
    }
}
