/*
 * Declares a final class with no members, so an instance carries only its type.
 */
package com.drarino.wencang;

public final class ThemeChangedEvent {
}
