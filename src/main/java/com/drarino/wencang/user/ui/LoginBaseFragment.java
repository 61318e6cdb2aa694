/*
 * Shared base for login fragments. It owns the error label, submit button and spinner, and tracks
 * an in-flight request through loading and pendingCall so that a back press can abort it.
 * Subclasses supply isSubmitEnabled, which updateSubmitState applies to the button.
 */
package com.drarino.wencang.user.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.drarino.picker.R;
import com.drarino.wencang.PermissionFragment;
import com.drarino.wencang.network.ApiResponse;

import retrofit.Call;

public class LoginBaseFragment extends PermissionFragment {

    @Bind(R.id.err_label)
    TextView mErrLabel;

    @Bind(R.id.submit)
    TextView mSubmitButton;

    @Bind(R.id.spinner)
    ProgressBar mSpinner;

    Call<? extends ApiResponse> pendingCall;

    boolean loading;

    /**
     * Acts only on a change of state, then shows or hides the spinner and, when the host is a
     * LoginActivity, its dimmer overlay along with it.
     */
    final void setLoading(boolean value) {
        if (loading != value) {
            loading = value;
            mSpinner.setVisibility(value ? View.VISIBLE : View.GONE);
            android.support.v4.app.FragmentActivity activity = getActivity();
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).mDimmer.setVisibility(value ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * While loading, a back press cancels the in-flight call, hides the spinner and returns true
     * so the screen stays put; when idle it returns false.
     */
    @Override
    public final boolean consumesBackPress() {
        boolean consumesBackPress = false;
        if (loading) {
            if (pendingCall != null) {
                pendingCall.cancel();
                pendingCall = null;
            }
            setLoading(false);
            consumesBackPress = true;
        }
        return consumesBackPress;
    }

    boolean isSubmitEnabled() {
        return true;
    }

    @OnClick(R.id.back)
    void onBack() {
        getFragmentManager().popBackStack();
    }

    final void clearError() {
        mErrLabel.setText("");
    }

    final void updateSubmitState() {
        mSubmitButton.setEnabled(isSubmitEnabled());
    }
}
