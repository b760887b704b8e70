package org.a.a.a;

import android.app.Activity;

/** Stand-in for the checkout library's factory (shortened name). */
public final class m
{
  public static a a(Activity activity, b billing)
  {
    return new a(billing);
  }
}
