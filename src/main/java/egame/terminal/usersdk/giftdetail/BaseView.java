package egame.terminal.usersdk.giftdetail;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for SDK pages. The constructor records the activity in a shared static and creates a
 * DialogHelper. findViewByName resolves ids by resource name and searches only inside pageView.
 */
public abstract class BaseView {
	static Activity iActivity;// 最后构建的页面所在的 Activity
	View pageView;
	Button mTopButton;
	TextView mTitleTextView;
	ImageView mTopIcon;
	DialogHelper dialogHelper;

	protected BaseView(Activity activity) {
		iActivity = activity;
		dialogHelper = new DialogHelper(activity);
	}

	/**
	 * pageView must be assigned before this runs; while it is null the call throws
	 * NullPointerException.
	 */
	View findViewByName(String name) {
		return pageView.findViewById(ResUtil.getId(name, iActivity));
	}

	public abstract void onDestroy();

	/** 页面跳转已完成 */
	void handlePageJump() {
		// The empty string is JumpInfo's marker for no pending jump.
		JumpInfo.targetPage = "";
	}
}
