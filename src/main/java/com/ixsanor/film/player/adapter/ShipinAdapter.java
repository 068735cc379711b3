/*
 * BaseQuickAdapter inflates item_text for each MediaModel and calls convert() to fill that row.
 */
package com.ixsanor.film.player.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixsanor.film.player.R;
import com.ixsanor.film.player.entity.MediaModel;

/**
 * The device's videos, each showing its name.
 */
public class ShipinAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public ShipinAdapter() {
        // No list is passed, so the adapter shows no rows until data is set on it.
        super(R.layout.item_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        // Only the display name is shown; the path is not.
        holder.setText(R.id.text, item.getName());
    }
}
