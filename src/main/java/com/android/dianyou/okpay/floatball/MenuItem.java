/*
 * A menu entry holding a resource id and an action subclasses supply.
 */
package com.android.dianyou.okpay.floatball;

public abstract class MenuItem {
    public int mresid;

    public MenuItem(int resid) {
        this.mresid = resid;
    }

    public abstract void action();
}
