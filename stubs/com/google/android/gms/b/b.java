package com.google.android.gms.b;

/** Stand-in for the Tasks failure listener type (shortened name). */
public interface b {}
