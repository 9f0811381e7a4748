/*
 * Watches every global layout of the activity's first content child and, when the visible height
 * changes, sets that child's layout height and requests a new layout. The visible height comes
 * from the window's visible display frame and is compared with the root view's full height to
 * decide whether the keyboard covers part of the screen.
 */
package org.egret.launcher.weiduan;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view to the visible area when the soft keyboard shows or hides.
 */
public class AndroidBug5497Workaround {

    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity (Activity activity) {
        // The new instance stays reachable only through the layout listener its constructor
        // registers, so the result needs no holder.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    /**
     * Must run after setContentView, because it takes child 0 of the content frame and casts that
     * child's layout params to FrameLayout's.
     */
    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        this.activity = activity;
    }

    private int computeUsableHeight() {
        Rect tmpFrameRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(tmpFrameRect);
        int statusBarHeight = tmpFrameRect.top;
        Rect childFrameRect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(childFrameRect);

        int sdk = Build.VERSION.SDK_INT;
        int usableHeight;
        // On KitKat and later, the top of the decor view's visible frame, taken as the status bar
        // height, is added to the child's visible height; earlier versions use the visible height
        // alone.
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            usableHeight = statusBarHeight + (
                    childFrameRect.bottom - childFrameRect.top);
        } else {
            usableHeight = childFrameRect.bottom - childFrameRect.top;
        }
        return usableHeight;
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = this.computeUsableHeight();
        // Skipping unchanged heights stops the loop in which each requestLayout causes another
        // layout pass and fires this listener again.
        if (usableHeightNow != usableHeightPrevious) {
            int heightDifference;
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Before KitKat the status bar height is subtracted from the root height, to match
            // computeUsableHeight, which leaves it out there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Rect visibleFrameRect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrameRect);
                usableHeightSansKeyboard -= visibleFrameRect.top;
            }


            heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // The keyboard counts as shown when it takes more than a quarter of the root height.
            // Example: root 1920 and usable 1100 give a difference of 820, above 480, so the
            // height becomes 1100; usable 1800 gives 120, so the height returns to 1920.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

}
