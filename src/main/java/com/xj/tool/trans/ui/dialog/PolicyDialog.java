/*
 * Shows a centred, non-cancelable terms dialog whose text has two coloured, tappable ranges that
 * forward to the listener's user-agreement and privacy-policy callbacks. Tapping agree stores the
 * agreed flag through SpUtil, dismisses, then calls onAgreed. Tapping disagree needs a second tap
 * within 2000 ms before the dialog dismisses and calls onExit. The listener is expected to be set
 * before the dialog is shown, as PolicyView does. The preferences wrapper is only created in
 * onActivityCreated, so the agree path relies on that callback having run first.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.xj.tool.trans.R;
import com.xj.tool.trans.ui.toast.ToastUtils;

/**
 * <pre>
 * desc   : 隐私协议提示
 * </pre>
 */
public class PolicyDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives every outcome of the dialog; each call site null-checks it, so the dialog still
     * opens and closes without one.
     */
    private PolicyView.PolicyListener policyListener;

    public PolicyDialog() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the platform title bar; the layout supplies its own content.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window only exists once the dialog is started, so sizing is done here rather than in
        // onCreateView.
        if (getDialog() != null) {
            // Back key and outside taps cannot close the dialog, so the user must pick one of the
            // two buttons.
            getDialog().setCancelable(false);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                window.getWindowManager().getDefaultDisplay().getMetrics(dm);
                params.gravity = Gravity.CENTER;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Width is 80% of the screen width, e.g. a 1080 px wide display gives 864 px;
                // height follows the content.
                params.width = (int) (dm.widthPixels * 0.8f);
                // Dims the screen behind the dialog to 70%.
                params.dimAmount = 0.7f;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_plicy, container, false);
        TextView contentText = view.findViewById(R.id.contentText);
        View disAgreenView = view.findViewById(R.id.disAgreenView);
        View agreenView = view.findViewById(R.id.agreenView);
        disAgreenView.setOnClickListener(this);
        agreenView.setOnClickListener(this);
        // The span offsets below index into this string resource and must match where the two link
        // words sit in every translation of it; setSpan throws if the text is shorter than 31
        // characters.
        SpannableString spannableString = new SpannableString(getString(R.string.policy_dialog_content_5));
        Context context = getContext();
        if (context != null) {
            // Colours characters 20–23 and 27–30 (end exclusive); colouring is skipped if the
            // fragment has no context, but the click spans are still added.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 20, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 27, 31, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Makes the first coloured range (20–24) tappable, reporting a user-agreement tap.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (policyListener != null) {
                    policyListener.onUserAgreementClick();
                }
            }
        }, 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Makes the second coloured range (27–31) tappable, reporting a privacy-policy tap.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (policyListener != null) {
                    policyListener.onPrivacyPolicyClick();
                }
            }
        }, 27, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so
        // neither link would respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannableString);
        return view;
    }

    /**
     * Called by PolicyView before show; the dialog never creates a listener itself.
     */
    public void setPolicyListener(PolicyView.PolicyListener policyListener) {
        this.policyListener = policyListener;
    }

    /**
     * Created in onActivityCreated and read when agree is tapped.
     */
    private SpUtil spUtil;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null){
            spUtil = SpUtil.get(getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.disAgreenView) {
            // Double-tap-to-exit: mExitTime starts at 0, so the first tap always shows the toast
            // and records the time; a second tap within 2000 ms dismisses and reports exit, while
            // a later one just restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showSingleToast(getActivity(),R.string.press_again_exit_app);
                mExitTime = System.currentTimeMillis();
            } else {
                this.dismiss();
                if (this.policyListener != null) {
                    this.policyListener.onExit();
                }
            }
        } else if (v.getId() == R.id.agreenView) {
            // Persisting the flag makes the next PolicyView.show skip this dialog and call
            // onAgreed directly.
            spUtil.setAgreed(true);
            this.dismiss();
            if (this.policyListener != null) {
                this.policyListener.onAgreed();
            }
        }
    }

    /**
     * Time of the last disagree tap that showed the "press again" toast; 0 until the first one.
     */
    private long mExitTime;
}
