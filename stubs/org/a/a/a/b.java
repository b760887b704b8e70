package org.a.a.a;

/**
 * Stand-in for the checkout library's billing service (shortened name). There is no store here:
 * every purchase is refused as unpaid unless a test's own call lets the next one through.
 */
public class b
{
  boolean nextPurchaseAllowed;

  /** For tests only: lets the next purchase succeed. */
  public void allowNextPurchase()
  {
    nextPurchaseAllowed = true;
  }
}
