package org.a.a.a;

/** Stand-in for the checkout library's purchase (shortened name). */
public final class ae {}
