/*
 * Shows one gift pack's detail screen and drives its claim flow. bindViews looks up every widget,
 * and refreshViews fills them from the shared giftState and giftData. The main button sends a
 * request whose GiftRequestCallback routes the result back to showRetryState or showGotState,
 * chosen by giftState.status. A result that still needs activation goes through activate, which
 * keeps the code in pendingCode so a later call with no code can reuse it. getInstance caches one
 * page per activity.
 */
package egame.terminal.usersdk.giftdetail;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class GiftDetailPage extends BaseView implements View.OnClickListener {
	ScrollView scrollView;
	LinearLayout detailLayout;
	private TextView getButton;
	private ProgressBar progressBar;
	private Button copyButton;
	private TextView giftNameText;
	private TextView remainText;
	private TextView searchCountText;
	private TextView periodText;
	private TextView contentText;
	private TextView exchangeTimeText;
	private TextView methodText;
	private RelativeLayout activateCodeLayout;
	private TextView activateCodeText;
	private ImageView gameIcon;
	/**
	 * Cached page returned by getInstance; it is replaced whenever a different activity asks for
	 * it.
	 */
	private static GiftDetailPage instance;
	String pendingCode;// 待激活的激活码
	GiftState giftState;// 礼包详情状态数据
	/**
	 * Gift record whose iconUrl feeds the game icon in refreshViews, which dereferences it, so it
	 * must be set before that call.
	 */
	GiftData giftData;

	protected GiftDetailPage(Activity gameActivity) {
		super(gameActivity);
	}

	public static GiftDetailPage getInstance(FragmentActivity gameActivity) {
		// iActivity is read from a static method, so it is static state; comparing it with the
		// caller's activity rebuilds the page rather than reusing one built for an older activity.
		if (instance == null || iActivity != gameActivity) {
			instance = new GiftDetailPage(gameActivity);
		}
		return instance;
	}// end getInstance

	/**
	 * Handles a successful request made while status is 1. It shows the returned code and stores
	 * it in giftState so the copy button copies it. It then adds one to the local search count, so
	 * 3 becomes 4 and is redrawn in red between gray text. Status stays 1, so the button can be
	 * pressed again.
	 */
	void showRetryState(GiftResult result) {
		// 搜索成功
		activateCodeLayout.setVisibility(View.VISIBLE);
		activateCodeText.setText(result.activateCode); // 显示激活码
		giftState.activateCode = result.activateCode; // 复制时使用

		progressBar.setVisibility(View.GONE);
		remainText.setVisibility(View.GONE);
		giftState.searchCount = giftState.searchCount + 1;
		searchCountText.setText(Html.fromHtml(String.format(
				"<font color=#aaaaaa>\u5df2\u6dd8</font><font color=#f75c4c>%s</font><font color=#aaaaaa>\u6b21</font>",
				giftState.searchCount)));
	}// end showRetryState

	void showGotState(GiftResult result) {

		// A result status of 1 does not show a code here; it hands pendingCode to activate, whose
		// own callback takes over. Any other status is treated as claimed.
		if (result.status == 1) {
			activate(pendingCode);

		} else {
			/* 显示下一状态按钮 */
			// 领取成功
			activateCodeLayout.setVisibility(View.VISIBLE);
			activateCodeText.setText(result.activateCode); // 显示激活码
			giftState.activateCode = result.activateCode; // 复制时使用

			progressBar.setVisibility(View.GONE);
			remainText.setVisibility(View.GONE);
			getButton.setBackgroundResource(ResUtil
					.getDrawableId("egame_index_gary_btn", iActivity));
			getButton.setText(iActivity.getResources().getString(
					ResUtil.getStringId("egame_got_already", iActivity)));// 已领取
			// A later refreshViews redraws this button from giftState.status, which this method
			// does not update.
			getButton.setEnabled(false);
		}
	}// end showGotState

	@Override
	public void onDestroy() {
	}// end onDestroy

	/**
	 * 刷新各个视图
	 */
	final void refreshViews() {
		// Runs first so the button, progress and code rows match giftState.status before the text
		// fields are filled.
		updateButtonByState();

		// 简介
		giftNameText.setText(giftState.giftName);
		periodText.setText(giftState.getPeriod);
		contentText.setText(giftState.content);
		exchangeTimeText.setText(giftState.exchangeTime);
		methodText.setText(giftState.useMethod);

		// 图标
		IconLoader.getInstance().display(giftData.iconUrl, gameIcon, DisplayOptions.iconOptions);
		// The loading dialog closes once the data is on screen; a jump aimed at this page is
		// handled only after the views are filled.
		LoadingDialog.get(iActivity).dismiss();
		if (JumpInfo.targetPage.equals("GameGiftDetails")) {
			handlePageJump();
		}
	}

	/**
	 * 根据礼包状态调整UI
	 */
	private void updateButtonByState() {
		// Status values other than 0, 1 or 2 match no case and leave the layout as it was.
		switch (giftState.status) {
		case 0:
			getButton
			.setText(iActivity.getString(ResUtil
					.getStringId("egame_get_num", iActivity)));
			getButton
			.setBackgroundResource(ResUtil
					.getDrawableId("egame_list_run_selector", iActivity));
			// The label rounds while the bar truncates: a remainRatio of 0.456 shows 46 in the
			// text but sets the bar to 45.
			remainText.setText(String.format(
					iActivity.getString(ResUtil.getStringId("gift_remain", iActivity)),
					Math.round(giftState.remainRatio * 100)));
			progressBar.setProgress((int) (giftState.remainRatio * 100));
			getButton.setEnabled(true);
			break;

		case 1:
			getButton.setText(iActivity.getResources().getString(
					ResUtil.getStringId("egame_search_num", iActivity)));
			getButton.setBackgroundResource(ResUtil
					.getDrawableId("egame_list_retry_selector", iActivity));
			progressBar.setVisibility(View.GONE);
			remainText.setVisibility(View.GONE);
			searchCountText.setText(Html.fromHtml(String.format(
					"<font color=#aaaaaa>\u5df2\u6dd8</font><font color=#f75c4c>%s</font><font color=#aaaaaa>\u6b21</font>",
					giftState.searchCount)));
			getButton.setEnabled(true);
			// 激活码可能为null
			if (!TextUtils.isEmpty(giftState.activateCode)
					&& !"null".equals(giftState.activateCode)) {
				activateCodeLayout.setVisibility(View.VISIBLE);
				activateCodeText.setText(giftState.activateCode);
				updateCopyButton();
			}

			break;

		case 2:
			getButton.setText(iActivity.getResources().getString(
					ResUtil.getStringId("egame_got_already", iActivity)));
			// Unlike status 1, the code row is shown here without checking the code first.
			activateCodeLayout.setVisibility(View.VISIBLE);
			activateCodeText.setText(giftState.activateCode);
			updateCopyButton();

			getButton.setBackgroundResource(ResUtil
					.getDrawableId("egame_list_wait_selector", iActivity));
			progressBar.setVisibility(View.GONE);
			remainText.setVisibility(View.GONE);
			getButton.setEnabled(false);
			break;
		}
	}

	/**
	 * Called only after the code row is made visible. An overdue value of 1 greys out and disables
	 * copying; any other value enables it with the copy label.
	 */
	private void updateCopyButton() {
		/* 处理激活码的超期状态 */
		if (giftState.overdue == 1) {
			copyButton.setEnabled(false);
			copyButton
			.setText(ResUtil.getStringId("egame_over_due", iActivity));
			copyButton
			.setBackgroundResource(ResUtil.getDrawableId("egame_online_button_gray", iActivity));
		} else {
			copyButton.setEnabled(true);
			copyButton.setText(ResUtil.getStringId("egame_copy", iActivity));
			copyButton
			.setBackgroundResource(ResUtil.getDrawableId("egame_gift_btn_green_selector", iActivity));
		}
	}

	private void requestGift() {
		// The current status is sent along, so the same button claims at status 0 and searches
		// again at status 1. The callback reads giftState.status again to pick its handler.
		SdkHelper.requestGift(iActivity, giftState.giftId, giftState.status, new GiftRequestCallback(this));

	}

	/**
	 * Must run before refreshViews or any show method, since every widget field stays null until
	 * here. The title text also becomes clickable and opens the gift info dialog.
	 */
	public void bindViews(View parentView) {
		this.pageView = parentView;
		mTopButton = (Button) findViewByName("egame_activity_finish");
		mTopButton.setOnClickListener(this);
		mTitleTextView = (TextView) findViewByName("egame_activity_titiletv");
		mTopIcon = (ImageView) findViewByName("egame_activity_logo");
		gameIcon = (ImageView) findViewByName("iv_game_icon");// 图标
		giftNameText = (TextView) findViewByName("game_gift_name");
		progressBar = (ProgressBar) findViewByName("egame_gift_item_progressbar");
		remainText = (TextView) findViewByName("egame_gift_item_remain_textView");
		searchCountText = (TextView) findViewByName("tv_search_num");
		getButton = (TextView) findViewByName("btn_get_num");
		periodText = (TextView) findViewByName("egame_giftdetail_getPeriod");// 有效期限
		contentText = (TextView) findViewByName("egame_giftdetail_giftcontent");
		exchangeTimeText = (TextView) findViewByName("egame_giftdetail_exchangetime");
		methodText = (TextView) findViewByName("egame_giftdetail_usemethd");

		activateCodeLayout = (RelativeLayout) findViewByName("rl_activate_code");
		activateCodeText = (TextView) findViewByName("tv_activate_code");
		copyButton = (Button) findViewByName("btn_copy_activate_code");

		scrollView = (ScrollView) findViewByName("scroll");
		detailLayout = (LinearLayout) findViewByName("ll_egame_detail");

		getButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);

		mTopIcon.setVisibility(View.GONE);
		mTitleTextView.setVisibility(View.VISIBLE);
		mTitleTextView.setText(ResUtil
				.getStringId("egame_gift_detials", iActivity));
		mTitleTextView.setOnClickListener(this);
	}// end bindViews


	/**
	 * 激活码功能实现
	 */
	public void activate(String activateCode) {

		// An empty argument keeps the earlier pendingCode, so GiftRequestCallback and showGotState
		// can retry with the stored code. When both are empty, no request is made.
		if (!TextUtils.isEmpty(activateCode)) {
			this.pendingCode = activateCode;
		}

		/* 处理激活码 */
		if (!TextUtils.isEmpty(pendingCode)) {

			// Built on each call with the current login token, type 0, a 2000 timeout and 2
			// retries; ActivateResultCallback receives this page for the outcome.
			final ActivateRequest activateRequest = new ActivateRequestBuilder()
					.token(SdkHelper.getLoginToken(iActivity)).type(0).timeout(2000)
					.retryCount(2).build();

			ActivateCodeManager.getInstance().activate(pendingCode,
					activateRequest, new ActivateResultCallback(this));
		}
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// getButton and copyButton are matched by id, the top button by reference. Copying uses
		// giftState.activateCode as last set by a result or by the loaded state.
		if (id == getButton.getId()) {
			requestGift();
		} else if (id == copyButton.getId()) {
			// 复制到剪贴板
			SdkHelper.copyToClipboard(giftState.activateCode, iActivity);
			ToastHelper.show(ResUtil.getStringId("egame_copy_success", iActivity));
		} else if (v == mTopButton) {
			iActivity.finish();
		} else if (id == mTitleTextView.getId()) {
			/* 礼包信息提示 */
			dialogHelper.show(new GiftInfoDialogCallback(this), 2);
		}

	}// end onclick

}// end GiftDetailPage
