/*
 * Shows a prompt dialog built from a layout looked up by name, with a content text and submit and
 * cancel buttons. Callers create it, optionally chain setDialogListener and setCleanListener, then
 * show it. onCreate sets the layout, finds the views, fills the text and wires the clicks. Cancel
 * calls its listener and then dismisses, while submit only calls its listener and leaves the
 * dialog open.
 */
package com.android.dianyou.okpay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.dianyou.okpay.utils.ResourceUtils;

/**
 * 对话框
 */
public class PromptDialog extends Dialog {
    private SubmitOnClickListener mListener;
    private CleanOnClickListener cleanListener;
    private Context mContext;
    private TextView submitTxt, cancelTxt;
    private TextView tvcontent;
    private String strcontent;

    public PromptDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public PromptDialog(Context mContext, int theme, String content) {
        super(mContext, theme);
        this.mContext = mContext;
        this.strcontent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(mContext, "dy_dialog_prompt"));
        // Touches outside the window do not close it; back-key cancelling is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
        initView();
        setListener();
    }

    private void initView() {
        submitTxt = findViewById(ResourceUtils.getId(mContext, "submit"));
        cancelTxt = findViewById(ResourceUtils.getId(mContext, "cancel"));
        tvcontent = findViewById(ResourceUtils.getId(mContext, "content"));
        // Null or empty content skips setText, keeping whatever text the layout itself defines.
        if (strcontent != null && strcontent.length() != 0) {
            tvcontent.setText(strcontent);
        }
    }

    /**
     * 确定键监听器
     */
    public PromptDialog setDialogListener(SubmitOnClickListener listener) {
        // Listeners are read only when a button is clicked, so they can be set before or after
        // show; returning this allows chaining.
        this.mListener = listener;
        return this;

    }

    public PromptDialog setCleanListener(CleanOnClickListener cListener) {
        this.cleanListener = cListener;
        return this;
    }

    /**
     * Needs initView to have run first, since it attaches handlers to the views found there.
     */
    public void setListener() {
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cleanListener != null) {
                    cleanListener.CleanDialog();
                }
                // 使dialog消失
                dismiss();
            }
        });
        submitTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.Subtmit();
                }
            }
        });
    }

    /**
     * 确定键接口
     */
    public interface SubmitOnClickListener {
        void Subtmit();
    }

    /**
     * 取消监听
     */
    public interface CleanOnClickListener {
        void CleanDialog();
    }
}
