/*
 * Has no members. CategoryAdapterFactory receives an instance of it.
 */
package com.drarino.wencang.category;

public final class CategoryModule {
}
