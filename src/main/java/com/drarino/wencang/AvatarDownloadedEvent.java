/*
 * Field-less event type; subscribers match on the class alone, and it carries no data.
 */
package com.drarino.wencang;

public final class AvatarDownloadedEvent {}
