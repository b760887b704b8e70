/*
 * Creates one tracker and one billing object with the application and keeps them for the process's
 * life, so every screen that reaches them through get() shares the same instances.
 */
package com.drasanor.kingscupdrinkinggame;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.h;

/**
 * Holds the app's one analytics tracker and one billing object.
 */
public class KingsCupApplication
  extends Application
{
  private final h tracker = new h();
  private final org.a.a.a.b billing = new org.a.a.a.b();
  
  public static KingsCupApplication get(Context context)
  {
    // The cast holds only while the manifest names this class as the application; otherwise it
    // throws ClassCastException.
    return (KingsCupApplication)context.getApplicationContext();
  }
  
  public h getTracker()
  {
    return tracker;
  }
  
  public org.a.a.a.b getBilling()
  {
    return billing;
  }
}
