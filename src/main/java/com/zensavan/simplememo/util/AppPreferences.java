/*
 * Reads and writes app settings in two stores. A private file named PREFERENCES holds sort mode,
 * password, the wear default category and the wear notification flag, while the default shared
 * preferences hold auto save, text size, text code, boot mode and category names. Each getter
 * supplies its own default when the key is absent. Each setter writes through apply, so a later
 * getter in the same process sees the new value at once while the disk write finishes in the
 * background.
 */
package com.zensavan.simplememo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zensavan.simplememo.R;

public class AppPreferences {

    public static int getSortMode(Context context){
        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        return pref.getInt("SORT_MODE", 0);
    }

    public static void setSortMode(Context context, int sortMode){
        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("SORT_MODE", sortMode);
        editor.apply();
    }

    public static void setPassword(Context context, String password)
    {
        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("PASSWORD", password);
        editor.apply();
    }

    public static void setAutoSave(Context context, boolean isAutoSave){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("auto_save", isAutoSave);
        editor.apply();
    }

    public static String getPassword(Context context){
        final String RECORD_NOT_FOUND = "";

        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);

        // When no password has been saved, the RECORD_NOT_FOUND value is returned instead.
        return pref.getString("PASSWORD", RECORD_NOT_FOUND);
    }

    public static String getCategoryName(Context context, int categoryNo){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // The key is category plus the number, so category 2 reads key category2. Both a missing
        // key and a stored empty string give the category resource text followed by the number.
        String categoryName =
                pref.getString("category"+String.valueOf(categoryNo),context.getString(R.string.category)+String.valueOf(categoryNo));

        if( categoryName.equals("")){
            return context.getString(R.string.category)+String.valueOf(categoryNo);
        }else{
            return categoryName;
        }

    }

    public static void setTextSize(Context context, String size){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("text_size", size);
        editor.apply();
    }

    public static void setTextCode(Context context, String code){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("text_code", code);
        editor.apply();
    }

    public static boolean isAutoSave(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean("auto_save",false);
    }

    public static String getTextSize(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Default "1" selects the default size in TextSizeHelper.
        return pref.getString("text_size", "1");
    }

    public static String getBootMode(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString("boot_mode", "0");
    }

    public static String getTextCode(Context context){
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        // MemoExporter parses this with Integer.valueOf and uses it as an index into its list of
        // charset names, so a stored value must be a decimal string within that list; "0" picks
        // the first entry.
        return pref.getString("text_code","0");
    }

    public static int getWearDefaultCategory(Context context){
        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        return pref.getInt("WEAR_DEFAULT_CATEGORY",-1);
    }

    public static void setWearDefaultCategory(Context context, int category){
        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stores one less than the argument, so setting 3 stores 2 and getWearDefaultCategory then
        // returns 2. Setting 0 stores -1, the same value the getter returns when nothing was
        // saved.
        editor.putInt("WEAR_DEFAULT_CATEGORY",category-1);
        editor.apply();
    }

    public static boolean isWearNotification(Context context){
        SharedPreferences pref = context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
        return pref.getBoolean("wear_notification",true);
    }

}
