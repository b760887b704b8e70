/*
 * Robolectric tests for the settings list. The click helper taps a row by position and returns the
 * intent that the activity started, if any. The tests check the six rows, each row's intent or
 * dialog, and the analytics log. The review test then registers a browser and turns on activity
 * checks to force the web-page fallback.
 */
package com.drasanor.kingscupdrinkinggame;

import static com.drasanor.kingscupdrinkinggame.GameCardActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
  /**
   * JUnit makes a new test instance for each test method, so every test gets a freshly built
   * SettingsActivity.
   */
  private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

  private Intent click(int row)
  {
    ((ListView)settings.findViewById(R.id.settingsListView)).performItemClick(null, row, row);
    // This returns null for rows that start no activity, such as About, which opens a dialog
    // instead.
    return shadowOf(settings).getNextStartedActivity();
  }

  @Test
  public void listShowsTheSixSettingsInOrderAndCustomRulesOpens()
  {
    ListView list = (ListView)settings.findViewById(R.id.settingsListView);
    String[] rows = {"Custom Rules", "Share App", "Review App", "Send Feedback", "Restart", "About"};
    assertEquals(rows.length, list.getAdapter().getCount());
    for (int i = 0; i < rows.length; i++) {
      assertEquals(rows[i], list.getAdapter().getItem(i));
    }
    assertEquals(CustomRulesActivity.class.getName(), click(0).getComponent().getClassName());
    // Opening the screen logs the settings screen name to analytics.
    assertTrue(logged("Analytics", "Image~Settings"));
  }

  @Test
  public void shareAndFeedbackOpenChoosers()
  {
    Intent share = click(1);
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    // A chooser wraps the real intent in EXTRA_INTENT. Share sends plain text, and feedback sends
    // an email (message/rfc822).
    assertEquals("text/plain", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    assertTrue(logged("Analytics", "ShareAppSelected"));

    Intent feedback = click(3);
    assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
    assertEquals("message/rfc822", feedback.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
    assertTrue(logged("Analytics", "SendFeedbackEmailSelected"));
  }

  @Test
  public void reviewOpensTheStoreOrFallsBackToTheWebPage()
  {
    // With no activity checks, Robolectric records any start, so the first attempt, the store URI,
    // is the intent that comes back.
    assertEquals("market://details?id=com.drasanor.kingscupdrinkinggame", click(2).getDataString());
    assertTrue(logged("Analytics", "ReviewAppSelected"));

    String web = "https://play.google.com/store/apps/details?id=com.drasanor.kingscupdrinkinggame";
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "browser.Main";
    // A browser is registered for the web URL only. With checkActivities(true), starting the
    // market URI now throws ActivityNotFoundException, so the recorded intent is the activity's
    // fallback to the web page.
    shadowOf(settings.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
    shadowOf(settings.getApplication()).checkActivities(true);
    assertEquals(web, click(2).getDataString());
  }

  @Test
  public void restartStartsTheLauncherAndClosesSettings()
  {
    Intent restart = click(4);
    assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    // CLEAR_TOP brings back the existing launcher and clears the activities above it instead of
    // stacking a new one.
    assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertTrue(settings.isFinishing());
  }

  @Test
  public void aboutShowsADialogThatCloses()
  {
    click(5);
    AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("We make cool apps", shadowOf(about).getMessage());
    about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the dismissal that the button click posted before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(about.isShowing());
  }

  @Test
  public void toolbarUpClosesSettings()
  {
    assertEquals("KINGS CUP", GameCardActivityTest.text(settings, R.id.toolbar_title));
    shadowOf(settings).clickMenuItem(android.R.id.home);
    assertTrue(settings.isFinishing());
  }
}
