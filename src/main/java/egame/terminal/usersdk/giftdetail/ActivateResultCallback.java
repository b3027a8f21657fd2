/*
 * Reports an activation outcome to the player as a short toast. The text is looked up by resource
 * name against BaseView.iActivity, and the numeric error code itself is never shown.
 */
package egame.terminal.usersdk.giftdetail;

/** 激活结果：成功则清除待激活码，失败则保留以便重试 */
class ActivateResultCallback implements GiftCallback {
	final GiftDetailPage page;

	ActivateResultCallback(GiftDetailPage page) {
		this.page = page;
	}

	@Override
	public void onSuccess(GiftResult result) {
		page.pendingCode = null;
		ToastHelper.show(ResUtil.getStringId("egame_activate_success", BaseView.iActivity));
	}

	@Override
	public void onError(int code) {
		ToastHelper.show(ResUtil.getStringId("egame_activate_fail", BaseView.iActivity));
	}
}
