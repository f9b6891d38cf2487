/*
 * One results line, which the game screen shows as "name: value multiplier = total".
 */
package toucherCore.Framework;

public class Score {
	public String value, multiplier, total, name;

	public Score(String value, String multiplier, String total, String name) {
		this.value = value;
		this.multiplier = multiplier;
		this.total = total;
		this.name = name;
	}
}
