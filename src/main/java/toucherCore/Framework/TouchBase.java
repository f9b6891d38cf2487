/*
 * Runs a choice-driven story as an Android activity, with subclasses supplying the story XML, stat
 * setup, scoring, death rules and drawables through abstract hooks. onCreate starts an analytics
 * session, may prepare an interstitial ad, reads every "event" element from the story and builds
 * one vertical layout that each screen clears and refills. Control loops from ShowEvent to a
 * button click to Choose. Choose applies the choice's stat changes, then shows either the next
 * event or a death screen whose retry rolls stats back. An event without choices ends the game
 * with ShowResults. All game state lives in the shared stats map.
 */
package toucherCore.Framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.InterstitialAd;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public abstract class TouchBase extends Activity {
	public abstract boolean ShowGalleryButton();
	public abstract boolean ShouldDisplayAdMobAds();
	public abstract String ReturnFlurryID();
	public abstract String ReturnInterstitialID();
	public abstract int GetDeadImage();
	public abstract InputStream GetStoryXml();
	public abstract Score GetFirstScore(Stats stats);
	public abstract Score GetSecondScore(Stats stats);
	public abstract Score GetThirdScore(Stats stats);
	public abstract Score GetFourthScore(Stats stats);
	public abstract String GetFinalScore(Stats stats);
	public abstract PlayerLevel GetLevelResults(Stats stats);
	public abstract void InitializeStats(Stats stats);
	public abstract String GetDefaultDeathText(String deathType);
	public abstract void OnDeath(Stats stats, String deathType);
	public abstract Boolean IsDead(Stats stats, String deathType);
	public abstract Class GetDrawableResourceClass();
	public abstract String GoDirectlyToEvent();

	Stats stats = new Stats();
	/**
	 * Stays null when ShouldDisplayAdMobAds is false, so ShowResults checks it before showing.
	 */
	InterstitialAd ad;
	NodeList events;
	LinearLayout screen;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		FlurryAgent.onStartSession(this, ReturnFlurryID());
		if (ShouldDisplayAdMobAds()) {
			ad = new InterstitialAd(this);
			ad.setAdUnitId(ReturnInterstitialID());
		}
		try {
			// A story that cannot be parsed stops the activity from starting instead of leaving
			// events unset.
			events = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(GetStoryXml()).getElementsByTagName("event");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		setContentView(screen);
		// A null id starts at the first event in the document.
		NewGame(GoDirectlyToEvent());
	}

	void NewGame(String id) {
		InitializeStats(stats);
		ShowEvent(FindEvent(id));
	}

	/**
	 * A null id returns the first event; otherwise the id must match an event, because the loop
	 * has no other exit.
	 */
	Element FindEvent(String id) {
		for (int i = 0; ; i++) {
			Element e = (Element) events.item(i);
			if (id == null || e.getAttribute("id").equals(id)) return e;
		}
	}

	void ShowEvent(Element event) {
		screen.removeAllViews();
		if (event.hasAttribute("image")) AddImage(GetDrawable(event.getAttribute("image")));
		String text = event.getAttribute("text") + "\n";
		for (String name : stats.keySet()) {
			Stat s = stats.get(name);
			// Each event snapshots every stat, so "Try again" restores the values as they were
			// when this event appeared.
			s.start = s.value;
			// Visible stats are joined as "name: value" with two trailing spaces, for example
			// "Cool: 0  Humanity: 6  ".
			if (s.visible) text += name + ": " + s.value + "  ";
		}
		Add(text, null);
		NodeList choices = event.getElementsByTagName("choice");
		for (int i = 0; i < choices.getLength(); i++) {
			Element choice = (Element) choices.item(i);
			Add(choice.getAttribute("text"), v -> Choose(event, choice));
		}
		// An event without choices is an ending, and the results are appended below its text.
		if (choices.getLength() == 0) ShowResults();
	}

	void Choose(Element event, Element choice) {
		stats.forEach((name, s) -> {
			// An attribute named like a stat holds a signed change, for example Cool="-5", and
			// stats that are not changeable ignore it.
			if (s.changeable && choice.hasAttribute(name)) s.value += Integer.parseInt(choice.getAttribute(name));
		});
		// Without a death attribute this is "", and IsDead alone decides whether that counts as
		// death.
		String deathType = choice.getAttribute("death");
		if (!IsDead(stats, deathType)) {
			ShowEvent(FindEvent(choice.getAttribute("event")));
			return;
		}
		OnDeath(stats, deathType);
		screen.removeAllViews();
		AddImage(GetDeadImage());
		Add(GetDefaultDeathText(deathType), null);
		Add("Try again", v -> {
			// Only stats without keep are rolled back. Showing the same event again then takes a
			// fresh snapshot.
			for (Stat s : stats.values()) if (!s.keep) s.value = s.start;
			ShowEvent(event);
		});
	}

	void ShowResults() {
		if (ad != null) ad.show();
		// A null score is skipped, so a story may show fewer than four lines.
		for (Score s : new Score[] {GetFirstScore(stats), GetSecondScore(stats), GetThirdScore(stats), GetFourthScore(stats)})
			if (s != null) Add(s.name + ": " + s.value + " " + s.multiplier + " = " + s.total, null);
		Add("Final score: " + GetFinalScore(stats), null);
		PlayerLevel l = GetLevelResults(stats);
		String[] levels = {l.Level1Score, l.Level1Title, l.Level2Score, l.Level2Title, l.Level3Score, l.Level3Title, l.Level4Score, l.Level4Title, l.Level5Score, l.Level5Title};
		// Index i covers one score and title pair, so its level number is i/2+1. At i=4 the third
		// level gets the "> " mark when LevelAchieved is 3.
		for (int i = 0; i < 10; i += 2) Add((i / 2 + 1 == l.LevelAchieved ? "> " : "") + levels[i] + " " + levels[i + 1], null);
		// A replay starts at the first event, not at GoDirectlyToEvent.
		Add("Play again", v -> NewGame(null));
		if (ShowGalleryButton()) Add("Gallery", v -> {
			screen.removeAllViews();
			// Each public field of the resource class is treated as a drawable name and shown in
			// turn.
			for (var f : GetDrawableResourceClass().getFields()) AddImage(GetDrawable(f.getName()));
		});
	}

	int GetDrawable(String name) {
		try {
			// Resource ids are static int fields, so no instance is needed, and an unknown name
			// becomes a RuntimeException.
			return GetDrawableResourceClass().getField(name).getInt(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void AddImage(int id) {
		ImageView image = new ImageView(this);
		image.setImageResource(id);
		screen.addView(image);
	}

	void Add(String text, View.OnClickListener click) {
		// Button extends TextView, so clickable lines become buttons and other lines stay plain
		// text.
		TextView view = click == null ? new TextView(this) : new Button(this);
		view.setText(text);
		view.setOnClickListener(click);
		screen.addView(view);
	}
}
