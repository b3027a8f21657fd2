/*
 * Outcome of a gift request. status follows GiftState.status numbering, for example 2 after a code
 * is claimed.
 */
package egame.terminal.usersdk.giftdetail;

public class GiftResult {
	public String activateCode;
	public int status;
}
