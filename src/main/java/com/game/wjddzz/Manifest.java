/*
 * Holds the package's permission name as a string constant.
 */
package com.game.wjddzz;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.wars.jysjzc.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
