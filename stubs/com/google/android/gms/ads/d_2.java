package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's ad size (shortened name): a width and height in dp. */
public final class d_2
{
  private final int width;
  private final int height;

  public d_2(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  public int a(Context context)
  {
    return Math.round(height * context.getResources().getDisplayMetrics().density);
  }

  public int b(Context context)
  {
    return Math.round(width * context.getResources().getDisplayMetrics().density);
  }
}
