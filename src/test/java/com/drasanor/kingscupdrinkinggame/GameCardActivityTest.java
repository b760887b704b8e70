/*
 * Robolectric tests for the card screen. open() builds the same intent the launcher sends, and
 * text, logged and slot read the result. The tests cover built-in and custom rule text, the
 * remove-ads button and purchase, and the closing path with and without the interstitial. The
 * helpers are static, and the other test classes reuse text and logged.
 */
package com.drasanor.kingscupdrinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameCardActivityTest
{
  private final Context app = RuntimeEnvironment.getApplication();

  @Before
  public void clearLog()
  {
    ShadowLog.clear();
  }

  /**
   * The five extras mirror MainActivity.drawCard, so a test can set the game type, the card and
   * both ad flags directly instead of relying on a random draw.
   */
  static GameCardActivity open(int type, int card, boolean adsEnabled, boolean showAd)
  {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCardActivity.class)
      .putExtra("MATH", "card_" + card).putExtra("CARDINT", card).putExtra("GAMETYPE", type)
      .putExtra("ADSENABLED", adsEnabled).putExtra("SHOWAD", showAd);
    return Robolectric.buildActivity(GameCardActivity.class, intent).setup().get();
  }

  static String text(Activity activity, int id)
  {
    return ((TextView)activity.findViewById(id)).getText().toString();
  }

  /**
   * This works because the analytics and ad stubs log through android.util.Log, which
   * Robolectric's ShadowLog records. clearLog empties the record before each test, so an earlier
   * test's lines never match.
   */
  static boolean logged(String tag, String part)
  {
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
    {
      if (item.msg.contains(part)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Child 1 of the card layout holds the remove-ads button when ads are on. Without ads, another
   * view takes its place.
   */
  private static View slot(Activity card)
  {
    return ((LinearLayout)card.findViewById(R.id.gamecardLinearLayout)).getChildAt(1);
  }

  @Test
  public void builtInRulesShowCardImageAndRuleOfTheCard()
  {
    // Game type 2 with card 10 uses the built-in rule text.
    GameCardActivity card = open(2, 10, true, false);
    assertNotNull(((ImageView)card.findViewById(R.id.cardView)).getDrawable());
    assertEquals("Make a rule", text(card, R.id.titleText));
    assertEquals("Make a rule that lasts until the next Jack.", text(card, R.id.detailText));
    assertEquals("KINGS CUP", text(card, R.id.toolbar_title));
    assertTrue(logged("Analytics", "Image~CardSelected"));
  }

  @Test
  public void customRulesShowTheSavedRuleOrTheMissingRuleStrings()
  {
    // Game type 5 reads custom rules, and card 11 looks up the key "Queen". When nothing is
    // stored, the screen falls back to the missing-rule string resources.
    GameCardActivity card = open(5, 11, true, false);
    assertEquals(app.getString(R.string.missingCustomRuleTitle), text(card, R.id.titleText));
    assertEquals(app.getString(R.string.missingCustomRuleDescription), text(card, R.id.detailText));

    app.getSharedPreferences("KINGSCUP_CUSTOM_RULES", 0).edit().putString("Queen", "Quiet;Nobody talks; not even you").commit();
    card = open(5, 11, true, false);
    assertEquals("Quiet", text(card, R.id.titleText));
    assertEquals("Nobody talks; not even you", text(card, R.id.detailText));

    // A value that ends at the semicolon gives an empty description rather than an error.
    app.getSharedPreferences("KINGSCUP_CUSTOM_RULES", 0).edit().putString("Queen", "Quiet;").commit();
    assertEquals("", text(open(5, 11, true, false), R.id.detailText));
  }

  @Test
  public void cardOnlyShowsRemoveAdsButtonWithAdsAndSpacerWithout()
  {
    GameCardActivity card = open(0, 0, true, false);
    // Game type 0 hides the rule title.
    assertEquals(View.GONE, card.findViewById(R.id.titleText).getVisibility());
    assertTrue(slot(card) instanceof ImageButton);
    assertFalse(slot(open(0, 0, false, false)) instanceof ImageButton);
  }

  @Test
  public void removeAdsNeedsAPaidPurchase()
  {
    GameCardActivity card = open(0, 3, true, false);
    // On the first press the billing stub refuses the purchase with BILLING_UNAVAILABLE. The
    // button stays and no ad choice is stored, yet the press is still logged.
    slot(card).performClick();
    assertTrue(slot(card) instanceof ImageButton);
    assertTrue(logged("Analytics", "RemoveAdButtonPressed"));
    assertFalse(app.getSharedPreferences("KINGSCUP_ADS_ENABLED", 0).contains("KINGSCUP_ADS_ENABLED"));

    // This lets exactly one purchase through, because the checkout stub clears the flag when it
    // uses it.
    KingsCupApplication.get(app).getBilling().allowNextPurchase();
    slot(card).performClick();
    // A paid purchase swaps the button out, leaving five children in the layout. It also stores
    // false, so the launcher's next draw carries ADSENABLED false.
    assertFalse(slot(card) instanceof ImageButton);
    assertEquals(5, ((LinearLayout)card.findViewById(R.id.gamecardLinearLayout)).getChildCount());
    assertFalse(app.getSharedPreferences("KINGSCUP_ADS_ENABLED", 0).getBoolean("KINGSCUP_ADS_ENABLED", true));
    assertFalse(MainActivityTest.drawCard(MainActivityTest.launch(), 0).getBooleanExtra("ADSENABLED", true));
  }

  @Test
  public void closingShowsTheInterstitialOnlyWhenAdsAreOnAndDue()
  {
    GameCardActivity card = open(1, 4, true, true);
    LinearLayout layout = (LinearLayout)card.findViewById(R.id.gamecardLinearLayout);
    // With ads on and SHOWAD set, the layout's last child closes the card. It shows the
    // interstitial, returns RESULT_OK and finishes the activity.
    layout.getChildAt(layout.getChildCount() - 1).performClick();
    assertTrue(logged("Ads", "Interstitial shown"));
    assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
    assertTrue(card.isFinishing());

    ShadowLog.clear();
    // With ads off, closing through toolbar up shows no interstitial even though SHOWAD is true.
    card = open(1, 4, false, true);
    shadowOf(card).clickMenuItem(android.R.id.home);
    assertTrue(card.isFinishing());
    assertFalse(logged("Ads", "Interstitial shown"));
  }
}
