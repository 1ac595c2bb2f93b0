/*
 * Declares BR with one public constant, _all, whose value is zero.
 */
package com.app.emspl;

public class BR {
  public static final int _all = 0;
}
