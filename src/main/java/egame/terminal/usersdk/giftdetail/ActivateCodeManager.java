/*
 * Activates a gift code through EgameServer for a singleton caller. Any nonzero result counts as a
 * failure and triggers another try. Success reports a GiftResult carrying the code; otherwise the
 * last error code goes to onError.
 */
package egame.terminal.usersdk.giftdetail;

public class ActivateCodeManager {
	private static final ActivateCodeManager instance = new ActivateCodeManager();

	public static ActivateCodeManager getInstance() {
		return instance;
	}

	/** 激活失败时最多再试 retryCount 次，之后以最后的错误码回调 onError */
	public void activate(String code, ActivateRequest request, GiftCallback callback) {
		int error = 0;
		// The loop makes retryCount + 1 attempts in all, so retryCount 2 gives three server calls.
		// A negative retryCount makes no call and reports onError(0).
		for (int i = 0; i <= request.retryCount; i++) {
			error = EgameServer.activate(code, request.token, request.type);
			if (error == 0) {
				GiftResult result = new GiftResult();
				result.activateCode = code;
				callback.onSuccess(result);
				return;
			}
		}
		callback.onError(error);
	}
}
