/*
 * Lists the game types from the game_types array and turns each tap into a card draw. drawCard
 * packs the card, type and two ad flags into extras and starts GameCardActivity for a result. The
 * draw counter lives only in this instance, so it starts again from zero whenever the activity is
 * recreated.
 */
package com.drasanor.kingscupdrinkinggame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Random;

/**
 * The launcher: the list position is the game type. Each tap draws a random card and opens it.
 */
public class MainActivity
  extends android.support.v7.app.c
{
  private final Random random = new Random();
  private int cardsDrawn = 0;
  
  private void drawCard(int gameType)
  {
    // nextInt(13) gives 0 to 12, and "MATH" carries the same number as a name, so card 4 gives
    // "card_4". The counter goes up before the check below, so the 5th, 10th and later draws set
    // SHOWAD, never the first.
    int card = random.nextInt(13);
    cardsDrawn++;
    Intent intent = new Intent(this, GameCardActivity.class);
    intent.putExtra("MATH", "card_" + card);
    intent.putExtra("CARDINT", card);
    intent.putExtra("GAMETYPE", gameType);
    // The stored ad choice is read again on every draw and defaults to true until false is stored,
    // so a purchase made on a card screen takes effect on the next draw.
    intent.putExtra("ADSENABLED", getSharedPreferences("KINGSCUP_ADS_ENABLED", 0).getBoolean("KINGSCUP_ADS_ENABLED", true));
    // An interstitial on every fifth card drawn.
    intent.putExtra("SHOWAD", cardsDrawn % 5 == 0);
    startActivityForResult(intent, 1);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
    a(toolbar);
    g().b(false);
    ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText("KINGS CUP");
    ListView listView = (ListView)findViewById(R.id.settingsListView);
    listView.setAdapter(new ArrayAdapter<>(this, R.layout.settings_listview_cell, android.R.id.text1, getResources().getStringArray(R.array.game_types)));
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        drawCard(position);
      }
    });
  }
  
  public void onSettingsButtonPressed(View view)
  {
    startActivity(new Intent(this, SettingsActivity.class));
  }
}
