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

    public IndexedLabel(int no,String label){
        this.index = no;
        this.label = label;
    }
}
