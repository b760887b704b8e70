package com.google.android.gms.ads;

/** Stand-in for an ad SDK type that the mediation class holds (shortened name). */
public final class j {}
