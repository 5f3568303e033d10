package com.module.basicfunction;

/** Variable ids of this module's data-binding layouts: _all stands for a whole-object change. */
public class BR {
  public static final int _all = 0;
}
