/*
 * One tracked game number, its value when the last event was shown, and behaviour flags.
 */
package toucherCore.Framework;

public class Stat {
	public int value, start, criticalMin, criticalMax;
	public boolean visible, critical, changeable, keep;
}
