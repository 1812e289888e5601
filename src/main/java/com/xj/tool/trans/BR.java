/*
 * Integer ids for data-binding variables; the base classes default to _all.
 */
package com.xj.tool.trans;

public class BR {
  public static final int _all = 0;
  public static final int model = 1;
  public static final int viewModelChild = 2;
}
