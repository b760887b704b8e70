package org.a.a.a;

import android.content.Intent;

/**
 * Stand-in for the checkout library's activity checkout (shortened name). A purchase ends in the
 * listener's error callback with BILLING_UNAVAILABLE (3), unless the billing lets it through.
 */
public class a
{
  private final b billing;
  private boolean started;

  a(b billing)
  {
    this.billing = billing;
  }

  public void c()
  {
    started = true;
  }

  public void a(String type, String sku, String payload, r<ae> listener)
  {
    if (started && billing.nextPurchaseAllowed)
    {
      billing.nextPurchaseAllowed = false;
      listener.a(new ae());
    }
    else
    {
      listener.a(3, new IllegalStateException("Billing unavailable: " + type + " " + sku + " not purchased"));
    }
  }

  /** No purchase flow runs in another activity here, so no result is handled. */
  public boolean a(int requestCode, int resultCode, Intent data)
  {
    return false;
  }
}
