/*
 * Robolectric tests for the launcher. launch() starts MainActivity with the package's launch
 * intent. drawCard taps a list position and returns the intent the activity started for a result,
 * so the tests can check the extras each draw sends, the stored ad choice and the every-fifth-card
 * interstitial flag.
 */
package com.drasanor.kingscupdrinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
  static MainActivity launch()
  {
    android.app.Application app = RuntimeEnvironment.getApplication();
    Intent launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(MainActivity.class, launchIntent).setup().get();
  }

  static Intent drawCard(MainActivity main, int gameType)
  {
    ((ListView)main.findViewById(R.id.settingsListView)).performItemClick(null, gameType, gameType);
    // getNextStartedActivityForResult takes the intent off Robolectric's queue, so each call
    // returns the latest draw. It is null if the tap started nothing.
    return shadowOf(main).getNextStartedActivityForResult().intent;
  }

  @Test
  public void startShowsGameTypesDrawsCardsAndOpensSettings()
  {
    MainActivity main = launch();
    ListView list = (ListView)main.findViewById(R.id.settingsListView);
    assertEquals(6, list.getAdapter().getCount());
    for (int type = 0; type < 6; type++)
    {
      Intent card = drawCard(main, type);
      assertEquals(GameCardActivity.class.getName(), card.getComponent().getClassName());
      assertEquals(type, card.getIntExtra("GAMETYPE", -1));
      // "MATH" must name the same card number as "CARDINT", whatever card was drawn at random.
      assertEquals("card_" + card.getIntExtra("CARDINT", -1), card.getStringExtra("MATH"));
      assertTrue(card.getBooleanExtra("ADSENABLED", false));
    }
    ((android.view.ViewGroup)list.getParent()).getChildAt(2).performClick();
    assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void adsFollowStoredChoiceAndEveryFifthCardShowsAnAd()
  {
    // The stored false must reach every draw, while the counter lets only the fifth draw set
    // SHOWAD.
    RuntimeEnvironment.getApplication().getSharedPreferences("KINGSCUP_ADS_ENABLED", 0).edit().putBoolean("KINGSCUP_ADS_ENABLED", false).commit();
    MainActivity main = launch();
    for (int i = 1; i <= 5; i++)
    {
      Intent card = drawCard(main, 1);
      assertFalse(card.getBooleanExtra("ADSENABLED", true));
      assertEquals(i == 5, card.getBooleanExtra("SHOWAD", false));
    }
  }
}
