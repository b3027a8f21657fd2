/*
 * Uses detailLayout's current top, so the page must already be laid out. Before layout the top
 * reads 0 and the scroll goes to the start.
 */
package egame.terminal.usersdk.giftdetail;

import android.content.DialogInterface;

/** 礼包信息提示的按钮：滚动到礼包详情 */
class GiftInfoDialogCallback implements DialogInterface.OnClickListener {
	final GiftDetailPage page;

	GiftInfoDialogCallback(GiftDetailPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		page.scrollView.scrollTo(0, page.detailLayout.getTop());
	}
}
