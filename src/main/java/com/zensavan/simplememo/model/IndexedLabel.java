package com.zensavan.simplememo.model;

/**
 * A pair of a index and a label
 */
public class IndexedLabel{
    /**
     * One history entry as kept by HistoryUtil: an index paired with a label text.
     */
    public int index;
    public String label;

    public IndexedLabel(){

    }

    public IndexedLabel(int index,String label){
        this.index = index;
        this.label = label;
    }
}
