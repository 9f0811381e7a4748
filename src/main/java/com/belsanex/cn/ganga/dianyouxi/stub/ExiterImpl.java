package com.belsanex.cn.ganga.dianyouxi.stub;

import android.app.Activity;
import android.app.AlertDialog;

import com.fentato.sdk.log.Log;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

public final class ExiterImpl implements IExiter {

	/**
	 * With a null listener no dialog appears and the game gets no answer. Confirm reports true;
	 * the Cancel button and a cancel both report false. When the dialog can't be built or shown,
	 * the game is told that no exiter is provided, so it handles the exit itself.
	 */
	@Override
	public final void exit(Activity activity, SFOnlineExitListener exitListener) {
		if (exitListener != null) {
			try {
				Log.e("sfwarning", "exitListener is not null");
				Log.e("sfwarning", "new exit");
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				alertDialog.setTitle("退出");
				alertDialog.setMessage("是否退出游戏？");

				
				alertDialog.setPositiveButton("确定", new ExitConfirmListener(this, exitListener));
				alertDialog.setNegativeButton("取消", new ExitCancelListener(this, exitListener));
				alertDialog.setOnCancelListener(new ExitDismissListener(this, exitListener));
				AlertDialog dialog = alertDialog.create();
				dialog.show();
			} catch (Throwable t) {
				Log.e("sfwarning", "exit dialog failed: " + t);
				exitListener.onNoExiterProvide();
			}
		}
	}
	
	

}
