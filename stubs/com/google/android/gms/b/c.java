package com.google.android.gms.b;

/** Stand-in for the Tasks success listener type (shortened name). */
public interface c<TResult> {}
