/*
 * Serializable snapshot of one gift, passed as the giftState extra. status, searchCount,
 * activateCode and overdue decide the button labels and the code shown.
 */
package egame.terminal.usersdk.giftdetail;

import java.io.Serializable;

public class GiftState implements Serializable {
	public int giftId;
	public String giftName;
	public String getPeriod;
	public String content;
	public String exchangeTime;
	public String useMethod;
	public int status;// 0 领号，1 淘号，2 已领取
	public double remainRatio;// 剩余比例，0 到 1
	public int searchCount;
	public String activateCode;
	public int overdue;// 1 已过期
}
