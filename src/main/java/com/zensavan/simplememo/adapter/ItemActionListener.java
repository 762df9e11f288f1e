/*
 * Callbacks for a tap or a long press on a list row, given the row's position.
 */
package com.zensavan.simplememo.adapter;

public interface ItemActionListener {

    public void onItemClick(int position);
    public void onItemLongClick(int position);

}
