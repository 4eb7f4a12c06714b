/*
 * Holds one answer row's option icon, answer text and result icon. This is the one layout
 * DataBinderMapperImpl resolves from a view tag, so rows bound from their view alone end up with
 * this class.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kwkj.hyte.fmys.R;

/**
 * Views of layout item_rv_answer_style.
 */
public class ItemRvAnswerStyleBinding extends LayoutBinding {
    public final ImageView ivAnswerOption;
    public final TextView tvAnswerContent;
    public final ImageView ivAnswerResult;

    public ItemRvAnswerStyleBinding(Object component, View root) {
        super(component, root);
        ivAnswerOption = root.findViewById(R.id.ivAnswerOption);
        tvAnswerContent = root.findViewById(R.id.tvAnswerContent);
        ivAnswerResult = root.findViewById(R.id.ivAnswerResult);
    }
}
