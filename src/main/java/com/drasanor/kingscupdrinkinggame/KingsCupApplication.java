package com.drasanor.kingscupdrinkinggame;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.h;

/**
 * Holds the app's one analytics tracker and one billing object, each made on first use.
 */
public class KingsCupApplication
  extends Application
{
  private h tracker;
  private org.a.a.a.b billing;
  
  public static KingsCupApplication get(Context context)
  {
    return (KingsCupApplication)context.getApplicationContext();
  }
  
  public h getTracker()
  {
    if (tracker == null) {
      tracker = new h();
    }
    return tracker;
  }
  
  public org.a.a.a.b getBilling()
  {
    if (billing == null) {
      billing = new org.a.a.a.b();
    }
    return billing;
  }
}
