/*
 * Final class with no members or annotations.
 */
package com.drarino.wencang.group.ui;

public final class GroupUiModule {
}
