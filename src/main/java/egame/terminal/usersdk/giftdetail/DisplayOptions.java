/*
 * Names the placeholder drawable that IconLoader shows until an image arrives; iconOptions is the
 * shared default.
 */
package egame.terminal.usersdk.giftdetail;

public class DisplayOptions {
	public static final DisplayOptions iconOptions = new DisplayOptions("egame_icon_default");
	final String placeholder;// 占位图的 drawable 名

	DisplayOptions(String placeholder) {
		this.placeholder = placeholder;
	}
}
