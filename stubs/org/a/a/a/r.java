package org.a.a.a;

/** Stand-in for the checkout library's request listener (shortened name). */
public abstract class r<R>
{
  public void a(R result) {}

  public void a(int response, Exception error) {}
}
