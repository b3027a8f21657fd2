/*
 * Process-wide static holding the pending page jump; GiftDetailActivity sets it and
 * BaseView.handlePageJump clears it.
 */
package egame.terminal.usersdk.giftdetail;

public class JumpInfo {
	/** 待跳转的页面，"" 表示没有 */
	public static String targetPage = "";
}
