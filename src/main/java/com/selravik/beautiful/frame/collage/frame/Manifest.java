/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.selravik.beautiful.frame.collage.frame;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.selravik.beautiful.frame.collage.permission.C2D_MESSAGE";
  }
}
