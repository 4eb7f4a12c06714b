/*
 * Each show call opens a new alert with the answer most recently set; if none was set the message
 * is null, and close only dismisses.
 */
package flc.ast.dialog;

import android.app.AlertDialog;
import android.content.Context;

import kwkj.hyte.fmys.R;

/**
 * Shows the answer, with a close control.
 */
public class PromptDialog {
    private final Context mContext;
    private String mAnswer;

    public PromptDialog(Context context) {
        mContext = context;
    }

    public void setAnswer(String answer) {
        mAnswer = answer;
    }

    public void show() {
        new AlertDialog.Builder(mContext).setTitle(R.string.answer).setMessage(mAnswer)
                .setPositiveButton(R.string.close, null).show();
    }
}
