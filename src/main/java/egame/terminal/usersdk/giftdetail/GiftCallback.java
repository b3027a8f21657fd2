/*
 * Receives a gift or activation outcome: a GiftResult on success, an integer error code on
 * failure.
 */
package egame.terminal.usersdk.giftdetail;

public interface GiftCallback {
	void onSuccess(GiftResult result);

	void onError(int code);
}
