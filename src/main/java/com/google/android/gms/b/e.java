/*
 * Abstract result type generic in TResult. The three a overloads taking an a listener throw
 * UnsupportedOperationException unless a subclass overrides them. Registering b and c listeners
 * with an executor, the two boolean checks, the result and the exception are all left to
 * subclasses.
 */
package com.google.android.gms.b;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class e<TResult>
{
  public e<TResult> a(Activity activity, a<TResult> listener)
  {
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }
  
  public e<TResult> a(a<TResult> listener)
  {
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }
  
  public e<TResult> a(Executor executor, a<TResult> listener)
  {
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }
  
  public abstract e<TResult> a(Executor executor, b listener);
  
  public abstract e<TResult> a(Executor executor, c<? super TResult> listener);
  
  public abstract boolean a();
  
  public abstract boolean b();
  
  public abstract TResult c();
  
  public abstract Exception d();
}
