/*
 * Robolectric tests for the custom-rules editor. They seed or read the KINGSCUP_CUSTOM_RULES
 * preferences, build the activity, and then drive its list and edit dialog through rowText and
 * edit. Together they show that each rule is stored under its card's name as "title;text", that
 * the rows run in card order from Ace, and that only the positive button writes.
 */
package com.drasanor.kingscupdrinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomRulesActivityTest
{
  private final SharedPreferences rules = RuntimeEnvironment.getApplication().getSharedPreferences("KINGSCUP_CUSTOM_RULES", 0);

  /**
   * getChildAt counts rows on screen, so the index matches the adapter position only while the
   * list is unscrolled, as it is right after setup().
   */
  private static String rowText(ListView list, int row, int id)
  {
    return ((TextView)list.getChildAt(row).findViewById(id)).getText().toString();
  }

  /**
   * Tapping the row opens its edit dialog, and both fields are filled without pressing a button,
   * so the caller chooses save or cancel.
   */
  private static AlertDialog edit(ListView list, int row, String title, String text)
  {
    list.performItemClick(list.getChildAt(row), row, row);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText)dialog.findViewById(R.id.editTextDialogUserInputRuleTitle)).setText(title);
    ((EditText)dialog.findViewById(R.id.editTextDialogUserInputRuleText)).setText(text);
    return dialog;
  }

  @Test
  public void savedRulesShowAndSaveStoresAndShowsTheEdit()
  {
    // The value splits at the first semicolon only, giving the title "Two" and the text "Drink
    // twice; then pass". The key "2" lands on row 1 because row 0 is Ace.
    rules.edit().putString("2", "Two;Drink twice; then pass").commit();
    CustomRulesActivity editor = Robolectric.buildActivity(CustomRulesActivity.class).setup().get();
    ListView list = (ListView)editor.findViewById(R.id.settingsListView);
    assertEquals(13, list.getAdapter().getCount());
    assertEquals("2", rowText(list, 1, R.id.customRulesCardTitle));
    assertEquals("Drink twice; then pass", rowText(list, 1, R.id.customRulesRuleText));

    edit(list, 0, "Waterfall", "All drink").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the work posted by the button click, such as closing the dialog,
    // before the checks read the list.
    shadowOf(Looper.getMainLooper()).idle();
    // Row 0 saves under "Ace", with title and text joined by one semicolon.
    assertEquals("Waterfall;All drink", rules.getString("Ace", null));
    assertEquals("Waterfall", rowText(list, 0, R.id.customRulesRuleTitle));
    assertEquals("All drink", rowText(list, 0, R.id.customRulesRuleText));
  }

  @Test
  public void cancelStoresNothingAndUpCloses()
  {
    CustomRulesActivity editor = Robolectric.buildActivity(CustomRulesActivity.class).setup().get();
    ListView list = (ListView)editor.findViewById(R.id.settingsListView);
    AlertDialog dialog = edit(list, 0, "Waterfall", "All drink");
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(rules.contains("Ace"));
    // Cancel leaves the rule unset, and an unset rule shows an empty title.
    assertEquals("", rowText(list, 0, R.id.customRulesRuleTitle));
    // The tracker stub writes the screen name ahead of each hit in the Analytics log, so the match
    // can come from either part.
    assertTrue(GameCardActivityTest.logged("Analytics", "Image~CustomRules"));

    // Toolbar up arrives as android.R.id.home and must finish the editor.
    shadowOf(editor).clickMenuItem(android.R.id.home);
    assertTrue(editor.isFinishing());
  }
}
