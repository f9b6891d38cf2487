/*
 * Keeps named stats in insertion order, which is the order the event screen lists them. AddStat
 * replaces any stat with the same name and leaves start at 0. The name passed to InCriticalState
 * must exist.
 */
package toucherCore.Framework;

import java.util.LinkedHashMap;

public class Stats extends LinkedHashMap<String, Stat> {
	public void Clear() {
		clear();
	}

	public void AddStat(String name, int value, boolean visible, boolean critical, boolean changeable, boolean keep, int criticalMin, int criticalMax) {
		Stat s = new Stat();
		s.value = value;
		s.visible = visible;
		s.critical = critical;
		s.changeable = changeable;
		s.keep = keep;
		s.criticalMin = criticalMin;
		s.criticalMax = criticalMax;
		put(name, s);
	}

	public Stat GetStat(String name) {
		return get(name);
	}

	/**
	 * The range is inclusive at both ends: with criticalMin 10, a value of 10 is critical and 9 is
	 * not.
	 */
	public boolean InCriticalState(String name) {
		Stat s = get(name);
		return s.critical && s.criticalMin <= s.value && s.value <= s.criticalMax;
	}
}
