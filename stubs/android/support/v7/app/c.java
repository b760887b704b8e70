package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's activity base (shortened name). Hands on to the framework's
 * Activity: the toolbar becomes the framework action bar, and toolbar up goes to h().
 */
public class c extends Activity
{
  public void a(Toolbar toolbar)
  {
    setActionBar(toolbar);
  }

  public a g()
  {
    return new a(getActionBar());
  }

  /** Called on toolbar up; screens override it. By default the framework's up. */
  public boolean h()
  {
    return super.onNavigateUp();
  }

  @Override
  public boolean onNavigateUp()
  {
    return h();
  }
}
