/*
 * Defines two fixed integer ids, numbered from zero, for referencing names.
 */
package com.donkingliang.groupedadapter;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;
}
