/*
 * Stores a title and one listener per button. onCreate puts the title into the layout only once,
 * so setPromptTitle has to be called before the first show. A button with no listener just
 * dismisses the dialog. With a listener, dismissing is left to that listener, which receives the
 * dialog for this purpose.
 */
package com.xj.tool.trans.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xj.tool.trans.R;

/**
 * A question with two buttons: button1 confirms, button2 declines. Each button calls its own
 * listener, which decides whether to dismiss.
 */
public class TipDialog extends BaseDialog implements View.OnClickListener {

    private String promptTitle;
    private DialogButtonOnClickListener button1Listener;
    private DialogButtonOnClickListener button2Listener;

    public TipDialog(Context context) {
        super(context, R.style.dialog);
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }

    public void setButton1(DialogButtonOnClickListener listener) {
        this.button1Listener = listener;
    }

    public void setButton2(DialogButtonOnClickListener listener) {
        this.button2Listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.title)).setText(promptTitle);
        findViewById(R.id.button1).setOnClickListener(this);
        findViewById(R.id.button2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every view other than button1 takes button2's listener; only the two buttons are wired,
        // so in practice this is button2.
        DialogButtonOnClickListener listener = v.getId() == R.id.button1 ? button1Listener : button2Listener;
        if (listener != null) {
            // The dialog stays open unless the listener dismisses it.
            listener.onClick(v, this);
        } else {
            dismiss();
        }
    }

    public interface DialogButtonOnClickListener {
        void onClick(View button, TipDialog dialog);
    }
}
