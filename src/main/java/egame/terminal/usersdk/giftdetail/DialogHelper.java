/*
 * Shows a one-button AlertDialog on the given activity, with a message chosen by number from
 * string resources.
 */
package egame.terminal.usersdk.giftdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogHelper {
	private final Activity activity;

	public DialogHelper(Activity activity) {
		this.activity = activity;
	}

	/** type 选提示语，取字符串 egame_dialog_tip_ 加 type（2 为礼包信息） */
	public void show(DialogInterface.OnClickListener listener, int type) {
		// For example, type 2 reads egame_dialog_tip_2. The listener runs when OK is tapped, and
		// the button then dismisses the dialog.
		new AlertDialog.Builder(activity)
				.setMessage(ResUtil.getStringId("egame_dialog_tip_" + type, activity))
				.setPositiveButton(android.R.string.ok, listener).show();
	}
}
