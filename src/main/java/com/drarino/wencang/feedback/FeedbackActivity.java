/*
 * Screen where a user reports a problem, using checkboxes for image and content issues and an
 * other option that reveals a comment box. onSubmit joins the reported URL, the chosen issue
 * labels and the comment into one semicolon-separated message. It stores the account as contact
 * info and adds the message as a reply to a saved or new conversation. Syncing ends in
 * FeedbackSyncCallback, which toasts the result and closes the screen through onBack.
 */
package com.drarino.wencang.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.TransitionActivity;
import com.drarino.wencang.util.HashUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends TransitionActivity {
    @Bind(R.id.issue_content)
    CheckBox mContentIssue;

    @Bind(R.id.issue_image)
    CheckBox mImageIssue;

    @Bind(R.id.issue_other)
    CheckBox mOtherIssue;

    @Bind(R.id.comment)
    EditText mComment;

    /**
     * FeedbackSyncCallback also calls this, so every submission that reaches the callback ends the
     * screen.
     */
    @OnClick(R.id.back)
    void onBack() {
        finish();
    }

    /**
     * A CheckBox toggles before its click listener runs, so isChecked already holds the new state:
     * checking shows the comment box and unchecking hides it.
     */
    @OnClick(R.id.issue_other)
    void onOtherIssue(CheckBox otherIssue) {
        mComment.setVisibility(otherIssue.isChecked() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        Intent intent = getIntent();
        // account
        String account = HashUtils.normalize(intent.getStringExtra("name"));
        // reported url
        String target = HashUtils.normalize(intent.getStringExtra("url"));
        // For url u with image and other checked and comment c, the content becomes u;<image
        // label>;c, with the labels taken from string resources.
        StringBuilder builder = new StringBuilder(target);

        builder.append(';');
        if (mImageIssue.isChecked()) {
            builder.append(getResources().getText(R.string.issue_image)).append(';');
        }
        if (mContentIssue.isChecked()) {
            builder.append(getResources().getText(R.string.issue_content)).append(';');
        }
        // The comment goes last with no trailing separator, and only while other is checked, so
        // text typed before unchecking is dropped.
        if (mOtherIssue.isChecked()) {
            builder.append(mComment.getText().toString());
        }

        // report issue
        com.umeng.fb.a_2 feedbackAgent = new com.umeng.fb.a_2(this);
        feedbackAgent.c.a();
        // store the account as plain contact info
        com.umeng.fb.a.j userInfo = new com.umeng.fb.a.j();
        Map<String, String> contact = new HashMap<>();
        contact.put("plain", account);
        userInfo.c = contact;
        com.umeng.fb.c.e_2.a(feedbackAgent.c.d.edit().putString("user", userInfo.a().toString())
                .putLong("last_update_at", System.currentTimeMillis()));
        // sync to notice user updated contact info
        new Thread(new FeedbackSyncRunnable(this, feedbackAgent)).start();

        // send comment
        String content = builder.toString();
        // use the first locally saved conversation, or create a new one
        List conversationIds = feedbackAgent.c.b();
        com.umeng.fb.a.a_2 feedback;
        if (conversationIds.size() <= 0) {
            com.umeng.fb.c.a_2.c(com.umeng.fb.a_2.a,
                    "getDefaultConversation: No conversation saved locally. Create a new one.");
            feedback = com.umeng.fb.a.a_2.a(feedbackAgent.b);
        } else {
            com.umeng.fb.c.a_2.c(com.umeng.fb.a_2.a,
                    "getDefaultConversation: There are " + conversationIds.size() + " saved locally, use the first one by default.");
            feedback = feedbackAgent.c.a((String) conversationIds.get(0));
        }

        com.umeng.fb.a.h reply;
        // Only a conversation not yet flagged by e and with no entries in b gets the new_feedback
        // type, and setting e makes later replies to it user_reply.
        if (!feedback.e && feedback.b.size() <= 0) {
            reply = new com.umeng.fb.a.h(
                content, com.umeng.fb.a.a_2.b(), "new_feedback",
                new Date().getTime(), "text_reply", -1f
            );
            feedback.e = true;
        } else {
            reply = new com.umeng.fb.a.h(
                content, com.umeng.fb.a.a_2.b(), "user_reply",
                new Date().getTime(), "text_reply", -1f
            );
        }
        // FeedbackSyncCallback reports success only if a reply in its list has g equal to sent, so
        // each new reply starts as not yet sent.
        reply.g = "will_sent";
        feedback.a(reply);

        com.umeng.fb.c_2 callback = new FeedbackSyncCallback(this);
        // An empty list makes the callback show the failure toast and then close the screen.
        if (feedback.b.size() == 0) {
            callback.a(new ArrayList<>());
        } else {
            com.umeng.fb.c.a_2.c(com.umeng.fb.a.a_2.a, "sync id=" + feedback.d + ":\t " + feedback);
            Handler handler = new Handler();
            com.umeng.fb.a.b_2 syncTask = new com.umeng.fb.a.b_2(feedback, handler, callback);
            String storedId = com.umeng.fb.a.i.a(feedback.c).c();
            // A non-empty stored id runs syncTask on a plain thread; otherwise syncTask goes to g,
            // which is started through execute with no arguments.
            if (storedId != null && !"".equals(storedId)) {
                new Thread(syncTask).start();
            } else {
                new com.umeng.fb.a.g(feedback, syncTask).execute(new Void[0]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because the binder requires every bound
        // id to be present.
        setContentView(R.layout.report_issue);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        // Without a url, which is the startFeedback path, the checkboxes are hidden and other is
        // pre-checked, so the comment box shows and its text is always sent.
        if (TextUtils.isEmpty(url)) {
            mContentIssue.setVisibility(View.GONE);
            mImageIssue.setVisibility(View.GONE);
            mOtherIssue.setVisibility(View.GONE);
            mComment.setVisibility(View.VISIBLE);
            mOtherIssue.setChecked(true);
        }
    }
}
