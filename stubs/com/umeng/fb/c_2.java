// Stand-in for the Umeng feedback SDK's SyncListener (com.umeng.fb.c): told the replies a sync sent.
package com.umeng.fb;

import java.util.List;

public interface c_2 {
    void a(List<com.umeng.fb.a.h> sentReplies);
}
