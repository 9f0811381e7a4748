/*
 * Something that can post and cancel runnables, take move updates, signal completion and supply a
 * Context.
 */
package com.android.dianyou.okpay.floatball;

import android.content.Context;

public interface ICarrier {
    boolean post(Runnable action);
    boolean removeCallbacks(Runnable action);
    void onMove(int distanceX, int distanceY, int x, int y);
    void onDone();
    Context getContext();
}
