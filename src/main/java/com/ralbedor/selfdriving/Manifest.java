/*
 * Exposes one permission name as a static string constant for other code to reference.
 */
package com.ralbedor.selfdriving;

public final class Manifest {

  public static final class permission {
    public static final java.lang.String selfdriving = "getui.permission.GetuiService.com.ralbedor.selfdriving";
  }
}
