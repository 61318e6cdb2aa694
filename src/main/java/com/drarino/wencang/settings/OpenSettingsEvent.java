/*
 * Empty marker type with no fields; its class alone carries meaning.
 */
package com.drarino.wencang.settings;

public final class OpenSettingsEvent {
}
