package zaldeVio;

import java.io.InputStream;

import toucherCore.Framework.PlayerLevel;
import toucherCore.Framework.Score;
import toucherCore.Framework.Stats;
import toucherCore.Framework.TouchBase;

import zaldeVio.toucher.R;

public class Story extends TouchBase{
	
	/**
	 * These fields keep their values between calls and feed GetFinalScore and GetLevelResults.
	 */
	int firstScore = 0;	//the points this person has gained
	int secondScore = 0;
	int thirdScore = 0;
	int fourthScore = 0;
	int finalScore = 0;
	
	@Override
	public boolean ShowGalleryButton()
	{
		return false;	//no gallery available
	}

	@Override
	public boolean ShouldDisplayAdMobAds() {
		return true;
	}
	
	@Override
	public String ReturnFlurryID()
	{
		return "YOUR_FLURRY_API_KEY";
	}	
	
	@Override
	public String ReturnInterstitialID()
	{
		return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	}	
	
	@Override
	public int GetDeadImage()
	{
		return R.drawable.skulls_and_smoke;
	}
	
	@Override
	public InputStream GetStoryXml()
	{
		//return the specific xml code for this story
		return getResources().openRawResource(R.raw.story);
	}

	@Override	  
	public Score GetFirstScore(Stats stats)
	{
		firstScore = stats.GetStat("Cool").value * 30;
		return new Score(stats.GetStat("Cool").value + "", "X 30", (stats.GetStat("Cool").value * 30)+"", "Coolness");	//base the score only on coolness
	}

	@Override	  
	public Score GetSecondScore(Stats stats)
	{
		secondScore = stats.GetStat("Humanity").value * 30;
		return new Score(stats.GetStat("Humanity").value + "", "X 30", (stats.GetStat("Humanity").value * 30)+"", "Humanity");
	}		  

	@Override	  
	public Score GetThirdScore(Stats stats)
	{
		String mult = "no bonus";
		int score = 0;
		
		//bonus for finishing without dying
		if(stats.GetStat("Deaths").value == 0){
			mult = "bonus!";
			score = 100;
		}
		
		thirdScore = score;
		
		return new Score(stats.GetStat("Deaths").value + "", mult, score + "", "Deaths");
	}

	@Override	  
	public Score GetFourthScore(Stats stats)
	{
		return null;	//our story only have three scores displayed
	}

	@Override	
	public String GetFinalScore(Stats stats) {
		// This reads the fields set by the three score methods instead of recomputing them from
		// stats, so it has the same call order rule.
		return (firstScore + secondScore + thirdScore) + "";		//total all the scores for the final
	}

	@Override	
	public PlayerLevel GetLevelResults(Stats stats) {	//this figures out which level the player should get for their final score
		
		PlayerLevel l = new PlayerLevel();

		l.Level1Score = "900+";
		l.Level1Title = "Beautiful and awesome monster!";

		l.Level2Score = "600+";
		l.Level2Title = "Heroic fecto";
		
		l.Level3Score = "400+";
		l.Level3Title = "Pretty cool for a fecto";

		l.Level4Score = "200+";
		l.Level4Title = "Hated by most, but not all";
		
		l.Level5Score = "200 or less";
		l.Level5Title = "Gross fecto";
		
		// Uses the fields set by GetFirstScore, GetSecondScore and GetThirdScore, so those must
		// run first or the total is stale. fourthScore is never assigned here and stays 0.
		// Example: Cool 20 and Humanity 6 with no deaths gives 600 + 180 + 100 = 880, which is
		// level 2.
		finalScore = firstScore + secondScore + thirdScore + fourthScore;
		
		//total all the scores and figure out which badge this character gets
		if(finalScore >= 900)
		{
			l.LevelAchieved = 1;
		}
		else if(finalScore >= 600)
		{
			l.LevelAchieved = 2;
		}
		else if(finalScore >= 400)
		{
			l.LevelAchieved = 3;
		}
		else if(finalScore >= 200)
		{
			l.LevelAchieved = 4;
		}
		else
		{
			l.LevelAchieved = 5;
		}
		
		return l;
	}

	@Override	
	public void InitializeStats(Stats stats)	//these are the default stats of our main character
	{
		// Clearing first keeps stats from an earlier run out of the new one.
		stats.Clear();
		stats.AddStat("Life", 5, true, true, true, false, -9999, 0);							//you die if your life reaches zero
		stats.AddStat("Infect", 0, true, true, true, false, 10, 9999);							//your die if your infection gets too high
		stats.AddStat("Cool", 0, true, false, true, false, 0, 0);								//this is our cool score
		stats.AddStat("Humanity", 6, true, true, true, false, -9999, 0);						//your die if your humanity drops too low
		stats.AddStat("Deaths", 0, true, false, false, true, 0, 0);
	}
	
	@Override
	public String GetDefaultDeathText(String deathType)		//when a character dies, he will either die from infection, bleeding out or absorbing too much of the zombie virus
	{
		// deathType must not be null. Any type not listed here gets the generic message.
		return deathType.equals("infection")?"You collapse to the ground and your body begins to convulse. The last thoughts through your head are 'I am infected... NO! NOT THAT!' And then there is only agonizing hunger.":
			deathType.equals("death")?"You finally succumb to your wounds and collapse. Then the lights go out.":
				deathType.equals("humanity")?"You feel your sense of will slipping away as the last remnants of your humanity is usurped by the virus. Now your choices are not your own. Everything you do is in the pursuit of fresh flesh.":
					"Sorry, you're adventure has come to an end. Try again.";
	}
	
	@Override
	public void OnDeath(Stats stats, String deathType) {
		stats.GetStat("Deaths").value += 1;
	}

	@Override
	public Boolean IsDead(Stats stats, String deathType)		//return true here when the lose conditions are met
	{
		// The Life check applies whatever deathType is passed. Infection and humanity only count
		// when deathType names them.
		return deathType.equals("infection") && stats.InCriticalState("Infect")?true:												//you die if your infection gets too high
			deathType.equals("humanity") && stats.InCriticalState("Humanity")?true:													//your die if your humanity drops too low
				stats.InCriticalState("Life")?true:																						//you die if your life reaches zero
					false;
	}

	@Override
	public Class GetDrawableResourceClass()
	{
		return R.drawable.class;
	}
	
	@Override
	public String GoDirectlyToEvent()
	{
		return null;
	}

}
