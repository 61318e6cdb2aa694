/*
 * Forwards named events to b_2 calls: resume and pause pass the client only when it is a
 * BaseActivity, and every other name passes the stored context and the name, plus the data when it
 * is non-null.
 */
package com.drarino.wencang.analytics;

import android.content.Context;

import com.common.base.event.EventHandler;
import com.drarino.wencang.BaseActivity;
import com.umeng.a.b_2;

public final class UmengEventHandler implements EventHandler {
	private final Context context;
	
	public UmengEventHandler(Context context) {
		this.context = context;
		com.umeng.a.a_2.a();
	}
	
	@Override
	public final void onEvent(String name, String data, Object client) {
		switch (name) {
			case "actOnResume":
				// Clients that are not a BaseActivity are ignored for resume and pause.
				if (client instanceof BaseActivity) {
					b_2.b((Context) client);
				}				
			break;
			case "actOnPause":
				if (client instanceof BaseActivity) {
					b_2.a((Context) client);
				}	
			break;
			default:
				if (data == null) {
					b_2.a(context, name);
				} else {
					b_2.a(context, name, data);
				}
		}
	}
}
