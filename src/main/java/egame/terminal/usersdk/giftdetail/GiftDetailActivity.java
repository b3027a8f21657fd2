/*
 * Hosts the gift detail page. It inflates the layout by resource name and binds the shared
 * GiftDetailPage to the content view. It then copies gift state and data from the launching Intent
 * and redraws.
 */
package egame.terminal.usersdk.giftdetail;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/** 礼包详情页的宿主：extras giftState、giftData，可选 targetPage */
public class GiftDetailActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResUtil.getLayoutId("egame_gift_detail", this));
		GiftDetailPage page = GiftDetailPage.getInstance(this);
		page.bindViews(findViewById(android.R.id.content));
		page.giftState = (GiftState) getIntent().getSerializableExtra("giftState");
		page.giftData = (GiftData) getIntent().getSerializableExtra("giftData");
		// targetPage is written only when the extra is present; otherwise the static keeps
		// whatever value it already had.
		if (getIntent().hasExtra("targetPage")) {
			JumpInfo.targetPage = getIntent().getStringExtra("targetPage");
		}
		// Runs last so the page draws with the state, data and jump target just set.
		page.refreshViews();
	}
}
