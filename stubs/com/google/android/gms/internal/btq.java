package com.google.android.gms.internal;

/** Stand-in for the ad SDK's class marker annotation (shortened name). */
public @interface btq {}
