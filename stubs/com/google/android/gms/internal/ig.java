package com.google.android.gms.internal;

import android.util.Log;

/** Stand-in for the ad SDK's logger (shortened name). */
public final class ig
{
  public static void b(String message, Throwable error)
  {
    Log.w("Ads", message, error);
  }
}
