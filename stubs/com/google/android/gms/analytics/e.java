package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the analytics hit builders (shortened names): an event and a screen view. */
public class e
{
  public static class a
  {
    private final Map<String, String> hit = new HashMap<>();

    public a a(String category)
    {
      hit.put("category", category);
      return this;
    }

    public a b(String action)
    {
      hit.put("action", action);
      return this;
    }

    public Map<String, String> a()
    {
      hit.put("type", "event");
      return hit;
    }
  }

  public static class d
  {
    public Map<String, String> a()
    {
      Map<String, String> hit = new HashMap<>();
      hit.put("type", "screenview");
      return hit;
    }
  }
}
