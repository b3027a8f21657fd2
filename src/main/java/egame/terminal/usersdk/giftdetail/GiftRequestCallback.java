/*
 * Routes a gift request's result to its page: success goes to showRetryState at status 1 and to
 * showGotState otherwise. Error -14 retries activation with pendingCode; other errors are dropped.
 */
package egame.terminal.usersdk.giftdetail;

/**
 * 礼包请求回调
 */
class GiftRequestCallback implements GiftCallback {
	final GiftDetailPage page;

	GiftRequestCallback(GiftDetailPage page) {
		this.page = page;
	}

	@Override
	public void onSuccess(GiftResult result) {
		// 区分搜索 和领取 两个动作
		if (page.giftState.status == 1) {//搜索成功更新激活码
			page.showRetryState(result);
		} else {
			page.showGotState(result);
		}
	}

	@Override
	public void onError(int code) {
		if (code == -14) {
			page.activate(page.pendingCode);
		}
	}
}
