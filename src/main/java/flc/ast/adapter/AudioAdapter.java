/*
 * Lists audio items for picking. The multi-type adapter chooses a provider by item view type, with
 * an empty-state provider registered next to the row provider. Each row shows the name, the
 * duration as minutes and seconds, and a selector whose selected state follows the bean's flag.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kwkj.hyte.fmys.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

public class AudioAdapter extends StkProviderMultiAdapter<AudioBean> {
    public AudioAdapter() {
        addItemProvider(new StkEmptyProvider<AudioBean>(82));
        addItemProvider(new AudioItemProvider());
    }

    /**
     * 音频数据项提供者
     */
    public class AudioItemProvider extends BaseItemProvider<AudioBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio;
        }

        @Override
        public void convert(BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvAudioName, item.getName());
            // mm is the minute of the hour, so a length of an hour or more loses its hours:
            // 3,725,000 ms shows as 02:05 where the default time zone is offset by whole hours.
            helper.setText(R.id.tvAudioDuration, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
            // Setting the state on every bind keeps a recycled row from showing the previous
            // item's selection.
            helper.getView(R.id.ivAudioSelector).setSelected(item.isSelected());
        }
    }
}
