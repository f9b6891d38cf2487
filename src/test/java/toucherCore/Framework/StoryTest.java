/*
 * Plays the real story activity under Robolectric by clicking buttons by label and reading back
 * the screen text. The tests check scoring, level marking, death and retry rollback, ad and
 * analytics setup, and the edges of the critical ranges.
 */
package toucherCore.Framework;

import static org.junit.Assert.*;

import android.widget.*;
import com.flurry.android.FlurryAgent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import zaldeVio.Story;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	TouchBase story = Robolectric.buildActivity(Story.class).setup().get();
	Stats stats = story.stats;

	/**
	 * Each label clicks the first matching button and then stops scanning, because the click
	 * rebuilds the screen. A label that is not found is skipped. Buttons are TextViews, so the
	 * returned text includes button labels, one per line.
	 */
	String play(String... buttons) {
		String shown = "";
		for (String button : buttons)
			for (int i = 0; i < story.screen.getChildCount(); i++)
				if (story.screen.getChildAt(i) instanceof Button b && b.getText().equals(button) && b.performClick()) break;
		for (int i = 0; i < story.screen.getChildCount(); i++)
			if (story.screen.getChildAt(i) instanceof TextView t) shown += t.getText() + "\n";
		return shown;
	}

	boolean critical(String name, int value) {
		stats.GetStat(name).value = value;
		return stats.InCriticalState(name);
	}

	@Test
	public void playThroughToResultsThenPlayAgain() {
		assertNotNull(((ImageView) story.screen.getChildAt(0)).getDrawable());
		// The ad is shown only when the results appear.
		assertFalse(story.ad.shown);
		String results = play("Help a girl", "Talk");
		// "> 900+" means the 940 total marks the first listed level.
		assertTrue(results.contains("Coolness: 20 X 30 = 600\nHumanity: 8 X 30 = 240\nDeaths: 0 bonus! = 100\nFinal score: 940\n> 900+") && !results.contains("Gallery"));
		assertEquals(story.ReturnFlurryID(), FlurryAgent.apiKey);
		assertEquals(story.ReturnInterstitialID(), story.ad.adUnitId);
		assertTrue(story.ad.shown);
		assertTrue(play("Play again").contains("Cool: 0  Humanity: 6"));
	}

	@Test
	public void deathThenTryAgainEndsALevelLower() {
		// The image adds no text, so the death screen reads exactly as the death text followed by
		// "Try again".
		assertEquals(story.GetDefaultDeathText("death") + "\nTry again\n", play("Help a girl", "Charge"));
		assertTrue(play("Try again").contains("Life: 5  Infect: 0  Cool: 10  Humanity: 8  Deaths: 1"));
		// The death costs the 100 bonus, so 840 marks the 600+ level and leaves 900+ unmarked.
		assertTrue(play("Talk").contains("Deaths: 1 no bonus = 0\nFinal score: 840\n900+ Beautiful and awesome monster!\n> 600+"));
	}

	@Test
	public void criticalEdgesAndDeathTypes() {
		// Each stat is probed just outside and just at the edge of its critical range.
		assertFalse(critical("Infect", 9) || critical("Humanity", 1) || critical("Cool", 0));
		assertTrue(critical("Infect", 10) && critical("Humanity", 0) && !story.IsDead(stats, "") && story.IsDead(stats, "infection") && story.IsDead(stats, "humanity"));
	}
}
