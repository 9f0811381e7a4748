/*
 * Handles the confirm button of the exit dialog: it closes the dialog and reports true to the
 * game's exit listener. The owner argument is not stored.
 */
package com.belsanex.cn.ganga.dianyouxi.stub;

import android.content.DialogInterface;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
	private final SFOnlineExitListener listener;
	
	ExitConfirmListener(ExiterImpl owner, SFOnlineExitListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		this.listener.onSDKExit(true);
	}
}
