/*
 * Shows a ball image in a window added through the WindowManager, and tapping the ball toggles a
 * horizontal row of menu icons placed to its right. Menu items are collected by addMenuItem and
 * turned into views only by buildMenu, so buildMenu must run before the menu can open. show first
 * asks the optional permission hook. isBallShowing and isMenuShowing guard every addView and
 * removeView, so repeated calls never attach a view twice or remove one that is not attached.
 */
package com.android.dianyou.okpay.floatball;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮球: 点击悬浮球打开/关闭菜单
 */
public class FloatBallManager {
    private Context mContext;
    private WindowManager mWindowManager;
    private FloatBallCfg mBallCfg;
    private FloatMenuCfg mMenuCfg;
    private IFloatBallPermission mPermission;
    /**
     * Holds only data; no views exist for these items until buildMenu runs.
     */
    private List<MenuItem> mMenuItems = new ArrayList<MenuItem>();
    /**
     * Created on the first show and reused after hide, so its click listener is set only once.
     */
    private ImageView mBall;
    /**
     * Null until buildMenu runs; openMenu does nothing while it is null.
     */
    private LinearLayout mMenu;
    private boolean isBallShowing;
    private boolean isMenuShowing;

    public FloatBallManager(Context context, FloatBallCfg ballCfg) {
        // With no menu config, buildMenu sizes each item like the ball.
        this(context, ballCfg, null);
    }

    public FloatBallManager(Context context, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        this.mContext = context;
        // Fetched once here and used for every add and remove of the ball and menu windows.
        this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.mBallCfg = ballCfg;
        this.mMenuCfg = menuCfg;
    }

    /**
     * Optional; while it is null, show adds the ball without any permission check.
     */
    public void setPermission(IFloatBallPermission permission) {
        this.mPermission = permission;
    }

    public void show() {
        // Without permission, show asks the hook to request it and returns without adding the
        // ball, so the caller must call show again once permission is granted.
        if (mPermission != null && !mPermission.hasFloatBallPermission(mContext)) {
            mPermission.onRequestFloatBallPermission();
            return;
        }
        if (isBallShowing) {
            return;
        }
        if (mBall == null) {
            mBall = new ImageView(mContext);
            FloatBallUtil.setBackground(mBall, mBallCfg.mresid);
            mBall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMenuShowing) {
                        closeMenu();
                    } else {
                        openMenu();
                    }
                }
            });
        }
        // Each show takes fresh params from FloatBallUtil and makes them square at the configured
        // ball size.
        WindowManager.LayoutParams params = FloatBallUtil.getLayoutParams();
        params.width = mBallCfg.mSize;
        params.height = mBallCfg.mSize;
        mWindowManager.addView(mBall, params);
        isBallShowing = true;
    }

    public void hide() {
        // The menu is closed first, so it is not left on screen without its ball; hide does
        // nothing when neither is showing.
        closeMenu();
        if (isBallShowing) {
            mWindowManager.removeView(mBall);
            isBallShowing = false;
        }
    }

    private void openMenu() {
        if (mMenu == null || isMenuShowing) {
            return;
        }
        WindowManager.LayoutParams params = FloatBallUtil.getLayoutParams();
        // Only x is changed, so a 120 px ball puts the menu at x = 120, directly beside it.
        params.x = mBallCfg.mSize;// 菜单在悬浮球右边
        mWindowManager.addView(mMenu, params);
        isMenuShowing = true;
    }

    public void closeMenu() {
        if (isMenuShowing) {
            mWindowManager.removeView(mMenu);
            isMenuShowing = false;
        }
    }

    /**
     * Returns this for chaining; items added after buildMenu appear only when buildMenu is called
     * again.
     */
    public FloatBallManager addMenuItem(MenuItem item) {
        mMenuItems.add(item);
        return this;
    }

    public void buildMenu() {
        // Closes the current menu before mMenu is replaced, because after the replacement
        // closeMenu would try to remove the new view and leave the old one on screen.
        closeMenu();
        int itemSize = mMenuCfg != null ? mMenuCfg.mItemSize : mBallCfg.mSize;
        mMenu = new LinearLayout(mContext);
        mMenu.setOrientation(LinearLayout.HORIZONTAL);
        // The loop variable is final so that each listener calls the action of its own item.
        for (final MenuItem item : mMenuItems) {
            ImageView view = new ImageView(mContext);
            FloatBallUtil.setBackground(view, item.mresid);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.action();
                }
            });
            mMenu.addView(view, new LinearLayout.LayoutParams(itemSize, itemSize));
        }
    }

    /**
     * show calls hasFloatBallPermission, and when it returns false, calls
     * onRequestFloatBallPermission.
     */
    public interface IFloatBallPermission {
        /**
         * 没有权限时调用
         */
        boolean onRequestFloatBallPermission();

        boolean hasFloatBallPermission(Context context);

        void requestFloatBallPermission(Activity activity);
    }
}
