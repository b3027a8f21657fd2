/*
 * Robolectric tests that drive GiftDetailActivity end to end. Each test launches it with a
 * GiftState and GiftData extra, then checks views found by resource name, the clipboard, toasts
 * and dialogs. EgameServer numbers codes as giftId-count, so tests expect only the "9-" prefix.
 * The page is fetched with getInstance(activity) after launch so tests can read and set
 * pendingCode directly.
 */
package egame.terminal.usersdk.giftdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {
	private GiftDetailActivity activity;

	/**
	 * Gift id 9 with fixed texts that the assertions compare against. Only status varies; other
	 * fields keep defaults of 0 or null.
	 */
	private static GiftState gift(int status) {
		GiftState state = new GiftState();
		state.giftId = 9;
		state.giftName = "新手礼包";
		state.getPeriod = "2026-12-31";
		state.content = "金币x100";
		state.exchangeTime = "每日";
		state.useMethod = "游戏内兑换";
		state.status = status;
		return state;
	}

	/**
	 * setup() runs create, start, resume and visible, so onCreate has bound and refreshed the page
	 * before any assertion. A null targetPage leaves the extra out.
	 */
	private GiftDetailPage start(GiftState state, String iconUrl, String targetPage) {
		GiftData data = new GiftData();
		data.iconUrl = iconUrl;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class)
				.putExtra("giftState", state).putExtra("giftData", data);
		if (targetPage != null) {
			intent.putExtra("targetPage", targetPage);
		}
		activity = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
		return GiftDetailPage.getInstance(activity);
	}

	private GiftDetailPage start(GiftState state) {
		// Points at a file that does not exist, so the icon load fails and the placeholder stays.
		return start(state, "file:///missing.png", null);
	}

	@SuppressWarnings("unchecked")
	private <T> T view(String name) {
		return (T) activity.findViewById(ResUtil.getId(name, activity));
	}

	private String text(String name) {
		return this.<TextView>view(name).getText().toString();
	}

	/**
	 * Clicks the copy button and returns the text of the first item of the primary clip.
	 */
	private String copy() {
		this.<TextView>view("btn_copy_activate_code").performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void showsGift() throws Exception {
		GiftState state = gift(0);
		// The ratio 0.456 is 45.6 percent. The text shows 46 (rounded) while the bar shows 45
		// (truncated), as asserted below.
		state.remainRatio = 0.456;
		File icon = new File("src/main/res/drawable/egame_list_run_selector.png");
		start(state, icon.toURI().toString(), "GameGiftDetails");
		assertEquals("新手礼包", text("game_gift_name"));
		assertEquals("2026-12-31", text("egame_giftdetail_getPeriod"));
		assertEquals("金币x100", text("egame_giftdetail_giftcontent"));
		assertEquals("每日", text("egame_giftdetail_exchangetime"));
		assertEquals("游戏内兑换", text("egame_giftdetail_usemethd"));
		assertEquals("领号", text("btn_get_num"));
		assertEquals("剩余46%", text("egame_gift_item_remain_textView"));
		assertEquals(45, this.<ProgressBar>view("egame_gift_item_progressbar").getProgress());
		// The GameGiftDetails target is cleared during launch, unlike GameList in
		// statusSetsButtonAndCode, which stays.
		assertEquals("", JumpInfo.targetPage);

		ImageView iconView = view("iv_game_icon");
		// The icon decodes on a background thread. The loop polls up to 200 times, 10 ms apart
		// (about 2 s), and idles the main looper so the posted setImageBitmap runs. It stops once
		// the 16-pixel-wide test image has replaced the placeholder.
		for (int i = 0; i < 200 && iconView.getDrawable().getIntrinsicWidth() != 16; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(16, ((BitmapDrawable) iconView.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void statusSetsButtonAndCode() {
		GiftState state = gift(1);
		state.searchCount = 3;
		state.activateCode = "9-1";
		start(state, "file:///missing.png", "GameList");
		assertEquals("GameList", JumpInfo.targetPage);
		assertEquals("淘号", text("btn_get_num"));
		assertEquals("已淘3次", text("tv_search_num"));
		assertEquals("9-1", text("tv_activate_code"));
		assertEquals("复制", text("btn_copy_activate_code"));

		// A second launch in the same test: status 2 with overdue 1 disables both buttons and
		// labels the copy button 已过期.
		state = gift(2);
		state.activateCode = "9-2";
		state.overdue = 1;
		start(state);
		assertEquals("已领取", text("btn_get_num"));
		assertFalse(this.<TextView>view("btn_get_num").isEnabled());
		assertEquals("9-2", text("tv_activate_code"));
		assertEquals("已过期", text("btn_copy_activate_code"));
		assertFalse(this.<TextView>view("btn_copy_activate_code").isEnabled());
	}

	@Test
	public void getsCode() {
		GiftDetailPage page = start(gift(0));
		// The code arrives synchronously on the click, so the views are read right away without
		// idling.
		this.<TextView>view("btn_get_num").performClick();
		String code = text("tv_activate_code");
		assertTrue(code, code.startsWith("9-"));
		assertEquals("已领取", text("btn_get_num"));
		assertFalse(this.<TextView>view("btn_get_num").isEnabled());
		assertEquals("复制", text("btn_copy_activate_code"));
		assertEquals(code, copy());

		// Marks a code as pending, then feeds a status-1 success into GiftRequestCallback and
		// expects the activation-success toast.
		page.pendingCode = code;
		GiftResult result = new GiftResult();
		result.status = 1;
		new GiftRequestCallback(page).onSuccess(result);
		assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchesCode() {
		GiftState state = gift(1);
		state.searchCount = 3;
		start(state);
		this.<TextView>view("btn_get_num").performClick();
		assertTrue(text("tv_activate_code").startsWith("9-"));
		// A search raises the shown count from 3 to 4.
		assertEquals("已淘4次", text("tv_search_num"));
		assertEquals(text("tv_activate_code"), copy());
	}

	@Test
	public void copiesCode() {
		GiftState state = gift(2);
		state.activateCode = "9-7";
		start(state);
		assertEquals("9-7", copy());
		assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void activatesCode() {
		GiftDetailPage page = start(gift(0));
		this.<TextView>view("btn_get_num").performClick();
		// The code just claimed activates once and clears pendingCode. A code the server never
		// issued fails and stays pending.
		page.activate(text("tv_activate_code"));
		assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
		assertEquals(null, page.pendingCode);

		page.activate("made-up");
		assertEquals("激活失败", ShadowToast.getTextOfLatestToast());
		assertEquals("made-up", page.pendingCode);
		// GiftRequestCallback's error toast depends on the code: -14 adds one 激活失败 toast, while -1
		// adds none.
		int shown = ShadowToast.shownToastCount();
		new GiftRequestCallback(page).onError(-14);
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals("激活失败", ShadowToast.getTextOfLatestToast());
		new GiftRequestCallback(page).onError(-1);
		assertEquals(shown + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void showsGiftInfo() {
		GiftState state = gift(0);
		// Appends 60 newlines, built by replacing each NUL of a 60-char array, so the content
		// outgrows the ScrollView. Without this, scrollY would be clamped at 0.
		state.useMethod = "游戏内兑换" + new String(new char[60]).replace("\0", "\n");
		GiftDetailPage page = start(state);
		// Tapping the title opens the dialog with tip 2.
		this.<TextView>view("egame_activity_titiletv").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(ResUtil.getStringId("egame_dialog_tip_2", activity)),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog delivers button clicks through a Handler message, so the looper must idle
		// before the scroll position is read.
		shadowOf(Looper.getMainLooper()).idle();
		ScrollView scroll = view("scroll");
		// A nonzero top shows the scroll really moved rather than matching a default of 0.
		assertNotEquals(0, page.detailLayout.getTop());
		assertEquals(page.detailLayout.getTop(), scroll.getScrollY());
	}

	@Test
	public void closes() {
		start(gift(0));
		// The close button must finish the activity.
		this.<TextView>view("egame_activity_finish").performClick();
		assertTrue(activity.isFinishing());
	}
}
