// Stand-in for the Umeng feedback SDK's Reply (com.umeng.fb.a.h): content, id, type, time, content
// type, audio duration, and its state g ("will_sent", then "sent").
package com.umeng.fb.a;

public final class h {
    public final String a;
    public final String b;
    public final String c;
    public final long d;
    public final String e;
    public final float f;
    public String g;

    public h(String content, String id, String type, long time, String contentType, float audioDuration) {
        a = content;
        b = id;
        c = type;
        d = time;
        e = contentType;
        f = audioDuration;
    }
}
