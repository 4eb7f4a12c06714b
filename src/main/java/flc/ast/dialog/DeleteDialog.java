/*
 * Builds a new confirmation alert on each show call and picks its message from the current type.
 * Only the confirm button reaches the listener; cancel just dismisses. The type is read when show
 * runs, but the listener field is read only when confirm is pressed.
 */
package flc.ast.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kwkj.hyte.fmys.R;

/**
 * Asks before deleting. type 14: the cast history; 2: the selected videos.
 */
public class DeleteDialog {
    private final Context mContext;
    private DeleteListener mListener;
    private int mType;

    public interface DeleteListener {
        void onDelete();
    }

    public DeleteDialog(Context context) {
        mContext = context;
    }

    public void setListener(DeleteListener listener) {
        mListener = listener;
    }

    public void setType(int type) {
        mType = type;
    }

    public void show() {
        new AlertDialog.Builder(mContext)
                .setMessage(mType == 14 ? R.string.delete_history_confirm : R.string.delete_video_confirm)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) mListener.onDelete();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
