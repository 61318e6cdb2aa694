/*
 * Builds app-styled dialogs on AppCompatDialog from the dialog_base layout, with a title bar, a
 * message or custom content area and five DialogButton slots. Title, message, content and buttons
 * may be set before the dialog is shown; they are stored in fields and applied in onCreate once
 * the views are found, and applied at once after that. Each DialogButton keeps its own pending
 * state until onCreate binds its TextView.
 */
package com.drarino.wencang.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarino.picker.R;
import com.drarino.wencang.theme.ThemeHelper;

public class BaseDialog extends android.support.v7.app.AppCompatDialog {

    /**
     * Kept so a title set before onCreate can be applied once the title view exists.
     */
    protected CharSequence title;

    /**
     * Layout id for the content area; when non-zero, onCreate inflates it instead of using
     * contentView.
     */
    protected int contentViewId;

    protected View contentView;

    /**
     * Uses the custom id -5, which DialogButtonClickListener treats as dismiss-on-click.
     */
    public final DialogButton backButton = new DialogButton(this, -5);

    /**
     * Uses the custom id -4, which is passed to its listener as the which value.
     */
    public final DialogButton menuButton = new DialogButton(this, -4);

    public final DialogButton positiveButton = new DialogButton(this, DialogInterface.BUTTON_POSITIVE);

    private final DialogButton neutralButton = new DialogButton(this, DialogInterface.BUTTON_NEUTRAL);

    private final DialogButton negativeButton = new DialogButton(this, DialogInterface.BUTTON_NEGATIVE);

    /**
     * Package-visible so DialogButton.setButton can make the whole button row visible when any
     * button is set.
     */
    View buttonLayout;

    private TextView titleView;

    private FrameLayout contentContainer;

    private CharSequence message;

    private TextView messageView;

    private View titleContainer;

    private View titleSeparator;

    /** In-app style: a back button in the title bar and no cancel button. */
    protected boolean inAppStyle;

    public BaseDialog(Context context) {
        this(context, ThemeHelper.getDialogThemeRes(context));
    }

    public BaseDialog(Context context, int themeRes) {
        super(context, themeRes);
    }

    /**
     * Stores the view, and only once the container exists adds it and hides the message view;
     * before onCreate the view is just kept for onCreate to add. A view with no layout params gets
     * match-parent width and wrap-content height.
     */
    private void setContent(View view) {
        contentView = view;
        if (contentContainer != null && contentView != null) {
            messageView.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            contentContainer.addView(view, params != null ? view.getLayoutParams()
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Once a neutral or negative button is visible, the positive button switches to the drawable
     * with a rounded right-bottom corner; nothing here switches it back.
     */
    private void updateButtonBackground() {
        if (neutralButton.isShown() || negativeButton.isShown()) {
            positiveButton.button.setBackgroundResource(
                    R.drawable.dialog_positive_button_bg_right_bottom_corner);
        }
    }

    /**
     * Inflates against the container for its layout params but without attaching, since setContent
     * adds the view itself. Before onCreate, or with id 0, only the id is stored.
     */
    public final void setContentLayout(int layoutId) {
        contentViewId = layoutId;
        if (contentContainer != null && contentViewId != 0) {
            setContent(LayoutInflater.from(contentContainer.getContext()).inflate(layoutId,
                    contentContainer, false));
        }
    }

    public final void setPositiveButton(int textId, final OnClickListener listener) {
        String text = getContext().getString(textId);
        positiveButton.setButton(text, listener);
    }

    /**
     * Refreshes the positive button background, because a visible negative button changes which
     * drawable it uses.
     */
    public final void setCancelButton(DialogInterface.OnClickListener listener) {
        String text = getContext().getString(R.string.cancel);
        negativeButton.setButton(text, listener);
        updateButtonBackground();
    }

    public final void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(this.message);
        }
    }

    /**
     * Adds the back button with empty text and no listener, so a click only dismisses; the title
     * padding is cleared to sit beside it.
     */
    public final void applyInAppStyle() {
        inAppStyle = true;
        backButton.setButton("", null);
        if (titleView != null) {
            titleView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before the setters below run, because those setters only touch
        // views that are non-null.
        setContentView(R.layout.dialog_base);
        titleContainer = findViewById(R.id.title_container);
        titleView = (TextView) findViewById(R.id.title);
        titleSeparator = findViewById(R.id.title_separator);
        contentContainer = (FrameLayout) findViewById(R.id.dialog_content_container);
        messageView = (TextView) findViewById(R.id.message);
        buttonLayout = findViewById(R.id.dialog_button_layout);
        // Binding replays any text, listener and enabled state set on each button before the
        // dialog was shown.
        positiveButton.bindButton((TextView) findViewById(R.id.dialog_button_positive));
        neutralButton.bindButton((TextView) findViewById(R.id.dialog_button_neutral));
        negativeButton.bindButton((TextView) findViewById(R.id.dialog_button_negative));
        menuButton.bindButton((TextView) findViewById(R.id.menu));
        backButton.bindButton((TextView) findViewById(R.id.back));
        // Runs after binding, so a cancel button set before show still changes the positive
        // button's background.
        updateButtonBackground();
        setTitle(title);
        setMessage(message);
        // A layout id takes precedence over a content view; if neither was set, setContent
        // receives null and adds nothing.
        if (contentViewId != 0) {
            setContentLayout(contentViewId);
        } else {
            setContent(contentView);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    /**
     * An empty or null title hides both the title container and its separator; a shown back button
     * clears the title padding.
     */
    @Override
    public void setTitle(CharSequence text) {
        title = text;
        if (titleView != null) {
            titleView.setText(title);
            if (backButton.isShown()) {
                titleView.setPadding(0, 0, 0, 0);
            }
            int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
            titleContainer.setVisibility(visibility);
            titleSeparator.setVisibility(visibility);
        }
    }
}
