/*
 * Lets the player view and edit one custom rule per card, stored in the "KINGSCUP_CUSTOM_RULES"
 * shared preferences under the card's name as "title;text". onCreate builds the toolbar, then
 * initRules loads card names and any stored rules into three parallel arrays, and only then does
 * setUpListView hand those same arrays to the adapter. Tapping a row opens a dialog prefilled from
 * the arrays. Saving writes the preference first, then updates the arrays in place and refreshes
 * the adapter, so the list and storage agree without reloading.
 */
package com.drasanor.kingscupdrinkinggame;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.h;

import java.util.Arrays;

public class CustomRulesActivity
  extends android.support.v7.app.c
{
  /**
   * Card names from R.array.card_list; each name is also the preference key, so index i in cards,
   * ruleTitles and ruleTexts always refers to the same card.
   */
  private String[] cards;
  /**
   * Sized 52 and filled with "" by initRules, so the adapter never sees null; only indexes 0 to 12
   * are ever loaded from storage.
   */
  private String[] ruleTitles = new String[52];
  private String[] ruleTexts = new String[52];
  private h tracker;
  
  private void onRuleSelected(int index)
  {
    showEditRuleDialog(index);
  }
  
  private void showEditRuleDialog(final int index)
  {
    View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_rules_add_rule_alert_dialog, null);
    android.support.v7.app.b.a builder = new android.support.v7.app.b.a(this);
    builder.b(dialogView);
    final EditText titleInput = (EditText)dialogView.findViewById(R.id.editTextDialogUserInputRuleTitle);
    final EditText textInput = (EditText)dialogView.findViewById(R.id.editTextDialogUserInputRuleText);
    // Prefills from the arrays, which start as "" for cards with no saved rule, so the dialog
    // opens empty for them.
    titleInput.setText(ruleTitles[index]);
    textInput.setText(ruleTexts[index]);
    builder.a(false).a("Save", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // Persists the edit first, then mirrors it into the arrays the list adapter was built
        // from and tells the adapter, so the row shows it.
        saveCustomRule(titleInput.getText().toString(), textInput.getText().toString(), index);
        ruleTitles[index] = titleInput.getText().toString();
        ruleTexts[index] = textInput.getText().toString();
        ((CustomRulesAdapter)((ListView)findViewById(R.id.settingsListView)).getAdapter()).notifyDataSetChanged();
      }
    }).b("Cancel", new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        dialog.cancel();
      }
    });
    android.support.v7.app.b dialog = builder.b();
    dialog.show();
  }
  
  /**
   * Only the first ';' separates title from text when read back, so a title holding ';' shifts
   * part of itself into the text: title "A;B" with text "C" is stored as "A;B;C" and loads as
   * title "A", text "B;C".
   */
  private void saveCustomRule(String title, String ruleText, int index)
  {
    Log.i(getString(R.string.tag), "Attempting to save Custom Rules for " + cards[index] + " :: " + title + " - " + ruleText);
    // GameCardActivity reads this same file.
    SharedPreferences.Editor editor = getSharedPreferences("KINGSCUP_CUSTOM_RULES", MODE_PRIVATE).edit();
    // stored as "title;text" under the card's name
    String rule = title + ";" + ruleText;
    editor.putString(cards[index], rule);
    // commit writes synchronously, so the preference is stored before the Save listener updates
    // the arrays.
    editor.commit();
  }
  
  private void setUpListView()
  {
    ListView listView = (ListView)findViewById(R.id.settingsListView);
    CustomRulesAdapter adapter = new CustomRulesAdapter(this, cards, ruleTitles, ruleTexts);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // The row position is used directly as the array index, which holds because the adapter
        // was built from these arrays in the same order.
        onRuleSelected(position);
      }
    });
    listView.setAdapter(adapter);
  }
  
  private void setUpToolbar()
  {
    Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
    TextView titleView = (TextView)toolbar.findViewById(R.id.toolbar_title);
    toolbar.setBackgroundColor(Color.TRANSPARENT);
    a(toolbar);
    g().a("KINGS CUP");
    titleView.setText(toolbar.getTitle());
    titleView.setTextColor(getResources().getColor(R.color.plainWhite));
    g().b(false);
    g().a(true);
    Window window = getWindow();
    // transparent status bar on Lollipop and later
    if (Build.VERSION.SDK_INT >= 21)
    {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
  }
  
  private void goBack()
  {
    Log.i(getString(R.string.tag), "Back button pressed");
    finish();
  }
  
  /**
   * Reads only the first 13 card names; a card with no stored value keeps the "" set by initRules.
   */
  private void loadCustomRules()
  {
    SharedPreferences preferences = getSharedPreferences("KINGSCUP_CUSTOM_RULES", MODE_PRIVATE);
    for (int i = 0; i < 13; i++)
    {
      String rule = preferences.getString(cards[i], null);
      if (rule == null) {
        continue;
      }
      // A limit of 2 splits at the first ';' only, so the rule text keeps its own ';' and
      // "Title;" splits into ["Title", ""]. A value without ';' would throw here.
      String[] ruleParts = rule.split(";", 2);
      String title = ruleParts[0];
      String ruleText = ruleParts[1];
      if (title == null) {
        ruleTitles[i] = "";
      } else {
        ruleTitles[i] = title;
      }
      if (ruleText == null) {
        ruleTexts[i] = "";
      } else {
        ruleTexts[i] = ruleText;
      }
      Log.i(getString(R.string.tag), "Custom Rules retrieved for " + cards[i] + " :: " + title + " - " + ruleText);
    }
  }
  
  /**
   * Filling with "" must come before loadCustomRules, which only overwrites slots that have a
   * stored rule.
   */
  private void initRules()
  {
    cards = getResources().getStringArray(R.array.card_list);
    Arrays.fill(ruleTitles, "");
    Arrays.fill(ruleTexts, "");
    loadCustomRules();
  }
  
  @Override
  public boolean h()
  {
    // Closes the screen through goBack; returning true reports the call as handled.
    goBack();
    return true;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_rules);
    setUpToolbar();
    // initRules must run before setUpListView, because the adapter takes cards and the rule arrays
    // when it is built.
    initRules();
    setUpListView();
    // Assigned here so it is set before onResume, which uses it.
    tracker = KingsCupApplication.get(this).getTracker();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    Log.i(getResources().getString(R.string.tag), "Setting screen name: CustomRules");
    // Sends the "Image~CustomRules" screen label on every resume, not only on first creation.
    tracker.a("Image~CustomRules");
    tracker.a(new e.d().a());
  }
}
