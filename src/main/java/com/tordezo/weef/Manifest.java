/*
 * Exposes one permission name as a string constant inside a nested class.
 */
package com.tordezo.weef;

public final class Manifest {
  public static final class permission {
    public static final String weef = "getui.permission.GetuiService.com.abc360.weef";
  }
}
