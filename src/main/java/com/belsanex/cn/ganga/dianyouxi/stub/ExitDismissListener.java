/*
 * Runs when the exit dialog is cancelled without a button, for example with the back key: it
 * closes the dialog and reports false to the game's listener.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.content.DialogInterface;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitDismissListener implements DialogInterface.OnCancelListener
{
	private final SFOnlineExitListener listener;
	
	ExitDismissListener(ExiterImpl owner, SFOnlineExitListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		dialog.dismiss();
		this.listener.onSDKExit(false);
	}
}
