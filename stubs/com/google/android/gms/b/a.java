package com.google.android.gms.b;

/** Stand-in for the Tasks completion listener type (shortened name). */
public interface a<TResult> {}
