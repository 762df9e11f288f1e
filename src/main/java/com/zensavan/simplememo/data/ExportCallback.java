/*
 * Declares the single completion hook that ExportTask calls from its onDone.
 */
package com.zensavan.simplememo.data;

public interface ExportCallback {
    void onComplete();
}
