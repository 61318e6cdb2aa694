package com.drarino.wencang;

/**
 * 仅用于 EventBus 事件.
 */
public final class LogoutEvent {}
