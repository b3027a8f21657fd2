/*
 * Singleton that loads an image URL into an ImageView. The placeholder is set synchronously on the
 * calling thread. Each call then starts its own thread to open, decode and post the bitmap back.
 */
package egame.terminal.usersdk.giftdetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class IconLoader {
	private static final IconLoader instance = new IconLoader();

	public static IconLoader getInstance() {
		return instance;
	}

	/** 先显示占位图，在后台线程加载图片（http、https 或 file），加载失败时占位图保留 */
	public void display(final String url, final ImageView view, DisplayOptions options) {
		view.setImageResource(ResUtil.getDrawableId(options.placeholder, view.getContext()));
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Any scheme java.net.URL can open works here. A bad URL or a missing file throws,
				// and the exception is only logged.
				try (InputStream in = new URL(url).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						// post hands the bitmap to the view's UI thread, because Android views may
						// only be changed on the thread that created them.
						view.post(new Runnable() {
							@Override
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
