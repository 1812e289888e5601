/*
 * Binary size units in bytes: 1024, 1024² and 1024³, the last being 1073741824, which still fits
 * in an int.
 */
package com.xj.tool.trans.ui.util;

public class ByteConst {
    public static final int KB = 1024;
    public static final int MB = 1024 * KB;
    public static final int GB = 1024 * MB;

    private ByteConst() {
    }
}
