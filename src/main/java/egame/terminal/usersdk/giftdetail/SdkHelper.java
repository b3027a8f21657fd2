/*
 * Static entry points for the page. requestGift fetches a code from EgameServer and reports it at
 * once. getLoginToken returns the server's sign-in token. copyToClipboard puts text on the system
 * clipboard.
 */
package egame.terminal.usersdk.giftdetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class SdkHelper {
	/** status 0 领号，1 淘号；结果交给 callback */
	public static void requestGift(Activity activity, int giftId, int status, GiftCallback callback) {
		GiftResult result = new GiftResult();
		// Every status other than 0 searches, so status 1 calls searchCode.
		result.activateCode = status == 0 ? EgameServer.getCode(giftId) : EgameServer.searchCode(giftId);
		// Claiming (0) leaves the gift at 2 and searching leaves it at 1. The callback runs on the
		// caller's thread before this returns, and onError is never called.
		result.status = status == 0 ? 2 : 1;
		callback.onSuccess(result);
	}

	public static String getLoginToken(Activity activity) {
		return EgameServer.loginToken();
	}

	public static void copyToClipboard(String text, Activity activity) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("activateCode", text));
	}
}
