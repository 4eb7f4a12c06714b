/*
 * Renders the options of a guessing question, each with an option badge image and its text, and
 * flashes a right or wrong mark on a picked option. The caller sets correctAnswer, adds the tapped
 * position to selectedPositions and rebinds. convert then shows the mark for 800 ms and empties
 * the list.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvAnswerStyleBinding;

import java.util.ArrayList;
import java.util.List;

import kwkj.hyte.fmys.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class GuessAnswerAdapter extends BaseDBRVAdapter<String, ItemRvAnswerStyleBinding> {
    /**
     * Badges are indexed by adapter position, so at most four answers can be bound. Binding a
     * fifth row throws ArrayIndexOutOfBoundsException.
     */
    public static final Integer[] answerImages = {R.drawable.aaa, R.drawable.aab, R.drawable.aac, R.drawable.aad};
    /**
     * Holds the positions whose result mark should show on the next bind. convert clears it as
     * soon as one listed row is bound.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    public String correctAnswer;

    public GuessAnswerAdapter() {
        super(R.layout.item_rv_answer_style, 0);
    }


    @Override
    public void convert(BaseDataBindingHolder<ItemRvAnswerStyleBinding> holder, String item) {
        super.convert(holder, item);
        int position = holder.getAdapterPosition();
        ItemRvAnswerStyleBinding binding = holder.getDataBinding();
        binding.ivAnswerOption.setImageResource(answerImages[position]);
        binding.tvAnswerContent.setText(item);
        if (selectedPositions.contains(position)) {
            // The option text is compared with equals, so case and spaces must match exactly. A
            // null correctAnswer marks every pick as wrong.
            if (item.equals(correctAnswer)) {
                binding.ivAnswerResult.setVisibility(View.VISIBLE);
                binding.ivAnswerResult.setImageResource(R.drawable.aazhengque);
            } else {
                binding.ivAnswerResult.setVisibility(View.VISIBLE);
                binding.ivAnswerResult.setImageResource(R.drawable.aacuowu);
            }
            // The mark hides itself after 800 ms through a post on the view, with no further
            // rebind needed.
            binding.ivAnswerResult.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ivAnswerResult.setVisibility(View.INVISIBLE);
                }
            }, 800);
            // Clearing here means only the first listed row to bind gets a mark. Any other queued
            // positions are dropped.
            selectedPositions.clear();
        } else {
            binding.ivAnswerResult.setVisibility(View.INVISIBLE);
        }
    }
}
