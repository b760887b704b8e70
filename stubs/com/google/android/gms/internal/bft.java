package com.google.android.gms.internal;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;

/** Stand-in for the ad SDK's ad view state (shortened name): listener, sizes and unit id. */
public final class bft
{
  private a_2 listener;
  private d_2[] sizes;
  private String adUnitId;

  public a_2 b()
  {
    return listener;
  }

  /** The first size; throws NullPointerException while no size is set. */
  public d_2 c()
  {
    return sizes[0];
  }

  public String e()
  {
    return adUnitId;
  }

  public void a(a_2 listener)
  {
    this.listener = listener;
  }

  public void a(d_2[] sizes)
  {
    this.sizes = sizes;
  }

  public void a(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }
}
