/*
 * Receives the chosen sort mode index after the sort dialog has stored it.
 */
package com.zensavan.simplememo.dialog;

public interface SortCallback {

    public void onSortSelected(int sortMode);
}
