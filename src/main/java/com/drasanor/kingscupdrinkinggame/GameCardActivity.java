/*
 * Shows one drawn card: the image named by the "MATH" extra and a rule chosen by the "GAMETYPE"
 * and "CARDINT" extras. Game types 1 to 4 read built-in rules from string arrays named through
 * R.array.rulesTypes, type 5 reads the custom rule the rules editor saved, and types below 1 hide
 * the rule text and put either a remove-ads button or an empty spacer in the layout. The
 * "ADSENABLED" and "SHOWAD" extras decide whether an interstitial is created at start and shown on
 * close. Pressing the remove-ads button starts a purchase through a checkout object; when the
 * PurchaseListener receives a result, ads are switched off, the layout is rebuilt and the flag is
 * stored in "KINGSCUP_ADS_ENABLED".
 */
package com.drasanor.kingscupdrinkinggame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.h;

import org.a.a.a.ae;
import org.a.a.a.m;
import org.a.a.a.r;

public class GameCardActivity
  extends android.support.v7.app.c
{
  /**
   * Used as a drawable resource name, looked up at run time in onCreate.
   */
  private String cardImageName = "";
  private int cardIndex = 0;
  /**
   * Below 1 shows no rule text, 1 to 4 a built-in rule, 5 a custom rule; any other value leaves
   * the text views visible and sets no text.
   */
  private int gameType = 0;
  private boolean showAd = false;
  /**
   * Read from the "ADSENABLED" extra; after that it only ever changes from true to false, in
   * PurchaseListener.
   */
  private boolean adsEnabled = true;
  private h tracker;
  private com.google.android.gms.ads.h interstitialAd;
  private org.a.a.a.a checkout;
  /**
   * Kept so a later setUpCardLayout call can take out the old button before adding a new one.
   */
  private ImageButton removeAdsButton = null;
  
  private void setRuleText(String title, String detail)
  {
    TextView titleView = (TextView)findViewById(R.id.titleText);
    TextView detailView = (TextView)findViewById(R.id.detailText);
    titleView.setText(title);
    detailView.setText(detail);
  }
  
  /**
   * For type 2, entry 2 of rulesTypes names a string array, found by name with getIdentifier;
   * entry [card] of it is split on every ';', and parts 1 and 2 become title and detail, so
   * "x;Title;Detail" shows "Title" and "Detail" while part 0 is not used here.
   */
  private void showRule(int type, int card)
  {
    // types 1 to 4 use a built-in rule set, type 5 the player's custom rules
    if ((type > 0) && (type < 5))
    {
      String rulesArrayName = getResources().getStringArray(R.array.rulesTypes)[type];
      int rulesArrayId = getResources().getIdentifier(rulesArrayName, "array", getPackageName());
      String[] ruleParts = getResources().getStringArray(rulesArrayId)[card].split(";");
      setRuleText(ruleParts[1], ruleParts[2]);
    }
    else if (type == 5)
    {
      showCustomRule(card);
    }
  }
  
  /**
   * Runs from onCreate and again from PurchaseListener after ads are turned off; on that second
   * run the old button is removed and a spacer added in its place.
   */
  private void setUpCardLayout(int type)
  {
    TextView titleView = (TextView)findViewById(R.id.titleText);
    TextView detailView = (TextView)findViewById(R.id.detailText);
    if (type < 1)
    {
      titleView.setVisibility(View.GONE);
      detailView.setVisibility(View.GONE);
      if (removeAdsButton != null) {
        ((ViewGroup)removeAdsButton.getParent()).removeView(removeAdsButton);
      }
      if (adsEnabled)
      {
        LinearLayout layout = (LinearLayout)findViewById(R.id.gamecardLinearLayout);
        removeAdsButton = new ImageButton(this);
        removeAdsButton.setImageResource(R.drawable.remove_ads);
        removeAdsButton.setBackgroundResource(R.drawable.button_shape);
        // Half the screen's pixel width from the system display metrics, e.g. 540 for a
        // 1080-pixel-wide screen; the height of 0 with weight 4 makes it take its height from a
        // share of the layout's free space.
        int buttonWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, 0, 4.0F);
        // Margins are raw pixels, not dp.
        params.setMargins(100, 100, 100, 100);
        removeAdsButton.setLayoutParams(params);
        removeAdsButton.setOnClickListener(new View.OnClickListener()
        {
          @Override
          public void onClick(View view)
          {
            purchaseRemoveAds();
          }
        });
        // Index 1 places the view just after the layout's first child.
        layout.addView(removeAdsButton, 1);
      }
      else
      {
        LinearLayout layout = (LinearLayout)findViewById(R.id.gamecardLinearLayout);
        View spacer = new View(this);
        // Same weight and margins as the button, so the layout keeps the same proportions without
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 4.0F);
        params.setMargins(100, 100, 100, 100);
        spacer.setLayoutParams(params);
        layout.addView(spacer, 1);
      }
    }
    else
    {
      titleView.setVisibility(View.VISIBLE);
      detailView.setVisibility(View.VISIBLE);
    }
  }
  
  private void sendEvent(String category, String action)
  {
    tracker.a(new e.a().a(category).b(action).a());
  }
  
  /**
   * The key is the card_list name at this index, the same key the rules editor writes; with no
   * stored value, the placeholder title and description are shown.
   */
  private void showCustomRule(int card)
  {
    String rule = getSharedPreferences("KINGSCUP_CUSTOM_RULES", MODE_PRIVATE).getString(getResources().getStringArray(R.array.card_list)[card], null);
    if (rule == null)
    {
      setRuleText(getResources().getString(R.string.missingCustomRuleTitle), getResources().getString(R.string.missingCustomRuleDescription));
      return;
    }
    // A limit of 2 splits at the first ';' only, keeping any ';' in the rule text and an empty
    // rule text after it.
    String[] ruleParts = rule.split(";", 2);
    String title = ruleParts[0];
    // Values written by the rules editor always contain the ';' it inserts between title and text,
    // so index 1 exists for them.
    String ruleText = ruleParts[1];
    if ((title != null) && (ruleText != null)) {
      setRuleText(title, ruleText);
    }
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
  
  /**
   * interstitialAd exists whenever both flags are true here: onCreate creates it under the same
   * test, showAd never changes, and adsEnabled can only go from true to false. If the ad hasn't
   * loaded, the card closes without it.
   */
  private void closeCard()
  {
    Log.i(getString(R.string.tag), "Back button pressed");
    if ((adsEnabled) && (showAd))
    {
      if (interstitialAd.a()) {
        interstitialAd.b();
      } else {
        Log.d(getString(R.string.tag), "The interstitial wasn't loaded yet.");
      }
    }
    // RESULT_OK is returned whether or not an ad was shown.
    setResult(RESULT_OK, new Intent());
    finish();
  }
  
  /**
   * A new checkout is made on each press and replaces the field, so onActivityResult forwards to
   * the latest one; "remove_ads" of type "inapp" is requested with a new PurchaseListener.
   */
  private void purchaseRemoveAds()
  {
    Log.i(getString(R.string.tag), "Remove ads button pressed");
    checkout = m.a(this, KingsCupApplication.get(this).getBilling());
    checkout.c();
    checkout.a("inapp", "remove_ads", null, new PurchaseListener());
    sendEvent("Purchases", "RemoveAdButtonPressed");
  }
  
  @Override
  public boolean h()
  {
    closeCard();
    return true;
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Passes the result to the checkout set by purchaseRemoveAds before the default handling.
    checkout.a(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gamecard);
    setUpToolbar();
    // Both flags are read before setUpCardLayout, which uses adsEnabled to pick button or spacer.
    adsEnabled = getIntent().getBooleanExtra("ADSENABLED", true);
    showAd = getIntent().getBooleanExtra("SHOWAD", false);
    if ((adsEnabled) && (showAd))
    {
      interstitialAd = new com.google.android.gms.ads.h(this);
      interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
      interstitialAd.a(new c_2.a().a());
    }
    Log.i(getResources().getString(R.string.tag), "Ads Enabled: " + adsEnabled + " | Show ad: " + showAd);
    cardImageName = getIntent().getExtras().getString("MATH");
    ImageView cardView = (ImageView)findViewById(R.id.cardView);
    // getIdentifier returns 0 when no drawable has that name.
    int imageId = getResources().getIdentifier(cardImageName, "drawable", getPackageName());
    cardView.setImageResource(imageId);
    // getInt yields 0 when the extra is absent, which takes the no-rule-text layout.
    gameType = getIntent().getExtras().getInt("GAMETYPE");
    setUpCardLayout(gameType);
    cardIndex = getIntent().getExtras().getInt("CARDINT");
    showRule(gameType, cardIndex);
    tracker = KingsCupApplication.get(this).getTracker();
  }
  
  /**
   * Public with a single View parameter, the form a layout onClick attribute calls; it closes the
   * card the same way as back navigation.
   */
  public void onNextPlayerButtonPressed(View view)
  {
    closeCard();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    Log.i(getResources().getString(R.string.tag), "Setting screen name: CardSelected");
    tracker.a("Image~CardSelected");
    tracker.a(new e.d().a());
  }
  
  private class PurchaseListener
    extends r<ae>
  {
    @Override
    public void a(ae result)
    {
      // Cleared before setUpCardLayout so the rebuild swaps the remove-ads button for a spacer.
      adsEnabled = false;
      setUpCardLayout(gameType);
      // Mode 0 is MODE_PRIVATE; the file and the key share one name.
      SharedPreferences.Editor editor = getSharedPreferences("KINGSCUP_ADS_ENABLED", 0).edit();
      editor.putBoolean("KINGSCUP_ADS_ENABLED", false);
      editor.commit();
    }
    
    @Override
    public void a(int response, Exception error) {}
  }
}
