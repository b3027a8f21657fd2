/*
 * Keeps one ProgressDialog per Activity, created lazily on the first get and returned unchanged on
 * later calls.
 */
package egame.terminal.usersdk.giftdetail;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

public class LoadingDialog extends ProgressDialog {
	/**
	 * Keys are held weakly. Activity does not override equals, so lookup is by instance and each
	 * activity gets its own dialog.
	 */
	private static final Map<Activity, LoadingDialog> dialogs = new WeakHashMap<Activity, LoadingDialog>();

	private LoadingDialog(Activity activity) {
		super(activity);
	}

	public static LoadingDialog get(Activity activity) {
		LoadingDialog dialog = dialogs.get(activity);
		if (dialog == null) {
			dialog = new LoadingDialog(activity);
			dialogs.put(activity, dialog);
		}
		return dialog;
	}
}
