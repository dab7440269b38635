/*
 * Gives the list adapter base the row layout and a view holder factory for DetailInfoData rows,
 * handing each holder the DetailInfoDlg this adapter was built with.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.unapprove.DetailInfoDlg.DetailInfoData;
import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.navigator.base.ViewHolderAdapter;

public final class DetailInfoAdapter extends ViewHolderAdapter<DetailInfoData>{

    final DetailInfoDlg dialog;

    public DetailInfoAdapter(DetailInfoDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.detail_item_view;
    }

    @Override
    protected final ViewHolder<DetailInfoData> createViewHolder(View itemView) {
        // Each new holder shares the same dialog reference.
        return new DetailInfoViewHolder(dialog,itemView);
    }
}
