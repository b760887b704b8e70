package com.google.android.gms.ads;

/** Stand-in for the ad SDK's ad listener (shortened name). */
public abstract class a_2 {}
