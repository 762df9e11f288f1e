/*
 * Receives the outcome of a delete as a status code: 0 for success, -1 for failure.
 */
package com.zensavan.simplememo.drive;

public interface DeleteListener {
    void onComplete(int status);
}
