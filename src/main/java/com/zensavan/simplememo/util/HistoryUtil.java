/*
 * Maintains an undo and redo history list in place, adding a new entry relative to the caller's
 * current position.
 */
package com.zensavan.simplememo.util;

import com.zensavan.simplememo.model.IndexedLabel;

import java.util.ArrayList;

/**
 * A utility class for History
 */

public class HistoryUtil {

    public static void addToHistory(ArrayList<IndexedLabel> history, IndexedLabel indexedLabel, int currentIndex){
        final int HISTORY_MAX = 30;

        // ADD
        if( currentIndex == history.size()-1 ){
            // 最大数を超えた場合は 1を削除して追加
            if( history.size() >= HISTORY_MAX ){
                // At the 30-entry cap the oldest entry is dropped before the append, so the size
                // stays at 30.
                history.remove(0);
            }
            history.add(indexedLabel);
            // UNDO/REDOして変更があった場合
        }else{
            //追加位置以降を削除
            for (int i=history.size()-1; i>currentIndex ;i--) {
                // Removes every entry after currentIndex from the end backwards; with size 5 and
                // index 2, entries 4 and 3 go before the new one is added at 3.
                history.remove(i);
            }
            // 追加
            history.add(indexedLabel);
        }

    }

}
