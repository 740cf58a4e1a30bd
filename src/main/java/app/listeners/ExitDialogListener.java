package app.listeners;

import android.content.DialogInterface;

import com.velmeria.webview.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

	public final int type;
	public final MainActivity activity;

	public ExitDialogListener(MainActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	/**
	 * Dismisses the exit dialog or closes the activity, depending on the button this listener
	 * belongs to.
	 *
	 * @param dialog Dialog to be dismissed.
	 * @param id     Useless but necessary.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// type 0 only closes the dialog; any other value finishes the whole activity.
		switch (type) {
			case 0:
				dialog.dismiss();
				break;
			default:
				activity.finish();
		}
	}
}
