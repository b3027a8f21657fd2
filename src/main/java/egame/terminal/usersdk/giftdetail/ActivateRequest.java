/*
 * Package-private holder of activation parameters, written by ActivateRequestBuilder and read by
 * ActivateCodeManager.
 */
package egame.terminal.usersdk.giftdetail;

public class ActivateRequest {
	String token;
	int type;
	int timeout;
	int retryCount;
}
