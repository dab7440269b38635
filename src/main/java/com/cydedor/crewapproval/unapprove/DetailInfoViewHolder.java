/*
 * Holds the label and value text views of one detail row and fills them from a DetailInfoData
 * item. The views are looked up once in the constructor, so binding a reused row only sets text.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;
import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.unapprove.DetailInfoDlg.DetailInfoData;
import com.cydedor.navigator.base.ViewHolder;

final class DetailInfoViewHolder extends ViewHolder<DetailInfoData> {

    TextView keyText;
    TextView valueText;

    final DetailInfoDlg dialog;

    public DetailInfoViewHolder(DetailInfoDlg dialog, View itemView) {
        super(itemView);
        this.dialog = dialog;

        keyText = (TextView) itemView.findViewById(R.id.keyTxtId);
        valueText = (TextView) itemView.findViewById(R.id.valueTxtId);
    }

    @Override
    public final void bind(DetailInfoData data) {
        keyText.setText(data.label);
        valueText.setText(data.value);
    }
}
