package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar (shortened name), handing on to the framework's
 * ActionBar.
 */
public class a
{
  private final ActionBar actionBar;

  a(ActionBar actionBar)
  {
    this.actionBar = actionBar;
  }

  public void a(CharSequence title)
  {
    actionBar.setTitle(title);
  }

  public void a(boolean showHomeAsUp)
  {
    actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public void b(boolean showTitle)
  {
    actionBar.setDisplayShowTitleEnabled(showTitle);
  }
}
