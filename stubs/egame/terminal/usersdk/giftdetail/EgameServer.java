// Stand-in for the egame gift, activation and sign-in servers, in process (no network). It hands
// out codes made from the gift id and a running count, activates each code it handed out once,
// with the token it issued, and issues the signed-in user's token.
package egame.terminal.usersdk.giftdetail;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EgameServer {
	public static final int UNKNOWN_CODE = -1, USED_CODE = -2, BAD_TOKEN = -3;
	private static int count;
	private static final Map<String, Boolean> activated = new HashMap<String, Boolean>();
	private static final Map<Integer, String> handedOut = new HashMap<Integer, String>();
	private static String token;

	/** 领号：下一个码 */
	public static synchronized String getCode(int giftId) {
		String code = giftId + "-" + (++count);
		activated.put(code, false);
		handedOut.put(giftId, code);
		return code;
	}

	/** 淘号：已发出的码，没有则下一个 */
	public static synchronized String searchCode(int giftId) {
		String code = handedOut.get(giftId);
		return code != null ? code : getCode(giftId);
	}

	/** 0 成功，否则错误码 */
	public static synchronized int activate(String code, String userToken, int type) {
		if (token == null || !token.equals(userToken)) {
			return BAD_TOKEN;
		}
		Boolean used = activated.get(code);
		if (used == null) {
			return UNKNOWN_CODE;
		}
		if (used) {
			return USED_CODE;
		}
		activated.put(code, true);
		return 0;
	}

	public static synchronized String loginToken() {
		if (token == null) {
			token = UUID.randomUUID().toString();
		}
		return token;
	}
}
