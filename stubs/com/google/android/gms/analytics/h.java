package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics tracker (shortened name): logs each hit with the current screen. */
public class h
{
  private String screenName;

  public void a(String screenName)
  {
    this.screenName = screenName;
  }

  public void a(Map<String, String> hit)
  {
    Log.i("Analytics", screenName + " " + hit);
  }
}
