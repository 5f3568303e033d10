package com.module.fenvatec;

/**
 * Variable ids of this module's data-binding layouts: _all stands for a whole-object change, item
 * is the row bound by the item_* layouts (their Impl classes accept it as variable 4).
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 4;
}
