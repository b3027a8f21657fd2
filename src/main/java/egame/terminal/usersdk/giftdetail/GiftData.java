/*
 * Serializable so it can travel as the giftData Intent extra and be read back with
 * getSerializableExtra.
 */
package egame.terminal.usersdk.giftdetail;

import java.io.Serializable;

public class GiftData implements Serializable {
	public String iconUrl;
}
