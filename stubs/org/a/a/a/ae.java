package org.a.a.a;

/** Stand-in for the checkout library's purchase (shortened name): one purchased sku. */
public final class ae
{
  public final String sku;

  public ae(String sku)
  {
    this.sku = sku;
  }
}
