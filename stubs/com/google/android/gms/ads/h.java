package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's interstitial (shortened name). There is no ad network here: loading
 * completes at once and showing logs that the unit's interstitial is shown.
 */
public final class h
{
  private String adUnitId;
  private boolean loaded;

  public h(Context context) {}

  public void a(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void a(c_2 request)
  {
    loaded = true;
  }

  public boolean a()
  {
    return loaded;
  }

  public void b()
  {
    Log.i("Ads", "Interstitial shown for " + adUnitId);
  }
}
