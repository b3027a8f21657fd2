/*
 * Resolves resource ids by name and type through Resources.getIdentifier in the context's own
 * package, so callers need no generated R class.
 */
package egame.terminal.usersdk.giftdetail;

import android.content.Context;

/** 按名字取资源 id */
public class ResUtil {
	public static int getStringId(String name, Context context) {
		return getResId(name, "string", context);
	}

	public static int getDrawableId(String name, Context context) {
		return getResId(name, "drawable", context);
	}

	public static int getId(String name, Context context) {
		return getResId(name, "id", context);
	}

	public static int getLayoutId(String name, Context context) {
		return getResId(name, "layout", context);
	}

	/**
	 * getIdentifier returns 0 when nothing matches. For example, getId("nope", ctx) gives 0
	 * without throwing here.
	 */
	private static int getResId(String name, String type, Context context) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
