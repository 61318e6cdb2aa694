// Stand-in for com.common.base.BaseJsBridge (app-private helper library): the base of the app's
// JavaScript bridges; the app uses none of its members (posts go through DelayedRunner).
package com.common.base;

public abstract class BaseJsBridge {
}
