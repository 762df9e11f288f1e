/*
 * Maps category numbers and on or off states to drawable resource ids, returning the id rather
 * than a loaded drawable.
 */
package com.zensavan.simplememo.util;

import com.zensavan.simplememo.R;

public class IconResolver {

    public static int getCategoryIcon(int category){
        final int[] icons = {
                R.drawable.ic_category_no,
                R.drawable.ic_category1,
                R.drawable.ic_category2,
                R.drawable.ic_category3,
                R.drawable.ic_category4,
                R.drawable.ic_category5
        };
        // category indexes a six-entry array: 0 is the no-category icon and 1 to 5 the numbered
        // ones. Any value outside 0 to 5, including -1, throws ArrayIndexOutOfBoundsException.
        return icons[category];
    }

    /**
     * Each boolean helper returns the active icon for true and the inactive or alternate one for
     * false.
     */
    public static int getUndoIcon(boolean enabled){
        return enabled ? R.drawable.ic_undo : R.drawable.ic_undo_inactive;
    }

    public static int getRedoIcon(boolean enabled){
        return enabled ? R.drawable.ic_redo : R.drawable.ic_redo_inactive;
    }

    public static int getLockIcon(boolean isLock){
        return isLock ? R.drawable.ic_lock : R.drawable.ic_lock_open;
    }

    public static int getRestoreIcon(boolean isRestore){
        return isRestore ? R.drawable.ic_restore : R.drawable.ic_restore_inactive;
    }

    public static int getNotificationIcon(boolean isNotificationEnable){
        return isNotificationEnable ? R.drawable.ic_notification : R.drawable.ic_notification_inactive;
    }


}
