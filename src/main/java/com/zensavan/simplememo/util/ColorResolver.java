/*
 * Maps a category number to a resolved color value, in either a primary or a dark shade. Both
 * methods use the same mapping: 0 to 4 give red, blue, green, orange and purple, -1 gives gray,
 * and any other number gives the base color.
 */
package com.zensavan.simplememo.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zensavan.simplememo.R;

/**
 * Resolve a color.
 */
public class ColorResolver {

    public static int getPrimaryColor(Context context, int categoryNo) {
        int color;
        switch (categoryNo) {
            case 0:
                color = R.color.primary_red;
                break;
            case 1:
                color = R.color.primary_blue;
                break;
            case 2:
                color = R.color.primary_green;
                break;
            case 3:
                color = R.color.primary_orange;
                break;
            case 4:
                color = R.color.primary_purple;
                break;
            // -1 is also the value AppPreferences.getWearDefaultCategory returns when nothing has
            // been stored, so that case shows gray.
            case -1:
                color = R.color.primary_gray;
                break;
            // Any other number, such as 5 or 99, falls back to the base primary color.
            default:
                color = R.color.primary;
                break;
        }
        // ContextCompat.getColor turns the resource id into the color itself, so callers receive
        // an ARGB int rather than an R.color id.
        return ContextCompat.getColor(context,color);
    }

    /**
     * Uses the same number-to-hue mapping as getPrimaryColor, with the dark variants, so a change
     * to one switch has to be made in the other as well.
     */
    public static int getPrimaryDarkColor(Context context,int categoryNo) {
        int color;
        switch (categoryNo) {
            case 0:
                color = R.color.primary_dark_red;
                break;
            case 1:
                color = R.color.primary_dark_blue;
                break;
            case 2:
                color = R.color.primary_dark_green;
                break;
            case 3:
                color = R.color.primary_dark_orange;
                break;
            case 4:
                color = R.color.primary_dark_purple;
                break;
            case -1:
                color = R.color.primary_dark_gray;
                break;
            default:
                color = R.color.primary_dark;
                break;
        }
        return ContextCompat.getColor(context,color);
    }

}
