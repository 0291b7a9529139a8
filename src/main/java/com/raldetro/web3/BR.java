/*
 * Integer ids for binding properties, turned back into names by the mapper's lookup.
 */
package com.raldetro.web3;

public class BR {
    public static final int _all = 0;

    public static final int model = 1;
}
