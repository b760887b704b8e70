/*
 * Holds state for a mediated ad: two protected flags with final setters and getters, a Bundle of
 * extras, a view in d and private fields e, f and g. The methods taking a View and e() are empty,
 * so subclasses override them for their behaviour.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.btq;

@btq
public class f
{
  protected boolean a;
  protected boolean b;
  /**
   * Starts as an empty Bundle and c() returns this same instance, so changes made through it land
   * here.
   */
  protected Bundle c = new Bundle();
  protected View d;
  private View e;
  private com.google.android.gms.ads.j f;
  private boolean g;
  
  public void a(View view) {}
  
  public final void a(com.google.android.gms.ads.j value)
  {
    f = value;
  }
  
  public final void a(boolean value)
  {
    a = value;
  }
  
  public final boolean a()
  {
    return a;
  }
  
  public void b(View view) {}
  
  public final void b(boolean value)
  {
    b = value;
  }
  
  public final boolean b()
  {
    return b;
  }
  
  public final Bundle c()
  {
    return c;
  }
  
  public void c(View view) {}
  
  public View d()
  {
    return d;
  }
  
  public void e() {}
  
  public final View f()
  {
    return e;
  }
  
  public final com.google.android.gms.ads.j g()
  {
    return f;
  }
  
  public boolean h()
  {
    return g;
  }
}
