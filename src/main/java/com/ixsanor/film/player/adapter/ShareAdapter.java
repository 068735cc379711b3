/*
 * BaseQuickAdapter inflates item_text for each entry of the list it is given and calls convert()
 * to fill that row.
 */
package com.ixsanor.film.player.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixsanor.film.player.R;
import com.ixsanor.film.player.entity.DataModel;

import java.util.List;

/**
 * Film rows, each showing its title.
 */
public class ShareAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ShareAdapter(List<DataModel> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // The row shows the title only, not the content.
        holder.setText(R.id.text, item.getTitle());
    }
}
