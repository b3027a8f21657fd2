package egame.terminal.usersdk.giftdetail;

import android.widget.Toast;

/**
 * Shows a short toast from a string id, using the activity of the most recently constructed
 * BaseView.
 */
public class ToastHelper {
	public static void show(int resId) {
		Toast.makeText(BaseView.iActivity, resId, Toast.LENGTH_SHORT).show();
	}
}
