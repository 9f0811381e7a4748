/*
 * Plain holder for a floating menu's size and the size of each item; fields are public and
 * unchecked.
 */
package com.android.dianyou.okpay.floatball;

public class FloatMenuCfg {
    public int mSize ;                                                                              // 尺寸
    public int mItemSize ;                                                                          // 菜单项尺寸
    public FloatMenuCfg(int size, int itemSize) {
        this.mSize = size;
        this.mItemSize = itemSize;
    }
}
