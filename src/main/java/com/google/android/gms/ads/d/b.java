/*
 * A view group that holds one ad view and centres it within its own bounds. The listener, ad size
 * and ad unit id are not kept here but passed to and read from the bft instance in field a. When
 * measuring, the child's own size is used if it exists and isn't gone; otherwise the ad size from
 * the delegate sets the size, and with no size the width is 0.
 */
package com.google.android.gms.ads.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.internal.bft;
import com.google.android.gms.internal.btq;
import com.google.android.gms.internal.ig;

@btq
public final class b
  extends ViewGroup
{
  private bft a = new bft();
  
  protected b()
  {
    super(null);
  }
  
  public final a_2 getAdListener()
  {
    return a.b();
  }
  
  public final d_2 getAdSize()
  {
    return a.c();
  }
  
  public final String getAdUnitId()
  {
    return a.e();
  }
  
  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    View child = getChildAt(0);
    // A gone child takes no space and is not laid out.
    if ((child != null) && (child.getVisibility() != View.GONE))
    {
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      // Coordinates are relative to this view, so e.g. a 320-pixel-wide view with a 300-pixel
      // child gives childLeft (320 - 300) / 2 = 10.
      int childLeft = (right - left - width) / 2;
      int childTop = (bottom - top - height) / 2;
      child.layout(childLeft, childTop, width + childLeft, height + childTop);
    }
  }
  
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int height = 0;
    View child = getChildAt(0);
    int width;
    if ((child != null) && (child.getVisibility() != View.GONE))
    {
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }
    else
    {
      d_2 adSize;
      try
      {
        adSize = getAdSize();
      }
      catch (NullPointerException e)
      {
        ig.b("Unable to retrieve ad size.", e);
        adSize = null;
      }
      if (adSize != null)
      {
        Context context = getContext();
        width = adSize.b(context);
        height = adSize.a(context);
      }
      else
      {
        // Height stays 0 as well, so only the suggested minimums can make the view bigger.
        width = 0;
      }
    }
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());
    // resolveSize fits the wanted size to the parent's spec, e.g. 320 wanted under an at-most
    // limit of 300 gives 300.
    setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
  }
  
  public final void setAdListener(a_2 listener)
  {
    a.a(listener);
  }
  
  public final void setAdSize(d_2 adSize)
  {
    // Wraps the single size in a one-element array for the delegate.
    a.a(new d_2[] { adSize });
  }
  
  public final void setAdUnitId(String adUnitId)
  {
    a.a(adUnitId);
  }
}
