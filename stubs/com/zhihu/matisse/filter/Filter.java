// Replacement for Matisse's Filter: the picker's own item filter; the host's document picker applies none.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
