/*
 * Row holder for the unapproved list. It finds the row views once, wires the pass and cancel
 * buttons to listeners, and on each bind stores the report in both button tags, so a click hands
 * the current row's report to the adapter's listener. It also stripes the row background, numbers
 * rows from 1, and shows the ship name, report time, in or out direction and port name.
 */
package com.cydedor.crewapproval.unapprove;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.util.AppContextHolder;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.approved.InOutType;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.navigator.base.ViewHolder;

import java.text.SimpleDateFormat;

final class UnApproveViewHolder extends ViewHolder {
    final UnApproveListAdapter adapter;
    Button passButton;
    LinearLayout layout;
    TextView frontBackText;
    TextView inOutText;
    TextView numText;
    TextView nameText;
    TextView timeText;
    Button cancelButton;
    /**
     * The HH pattern gives 24-hour time. Each holder has its own formatter, used only during bind.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public UnApproveViewHolder(final UnApproveListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        layout = (LinearLayout) view.findViewById(R.id.layoutId);
        numText = (TextView) view.findViewById(R.id.numTxtId);
        nameText = (TextView) view.findViewById(R.id.nameTxtId);
        timeText = (TextView) view.findViewById(R.id.timeTxtId);
        inOutText = (TextView) view.findViewById(R.id.inOutTxtId);
        frontBackText = (TextView) view.findViewById(R.id.frontBackTxtId);
        passButton = (Button) view.findViewById(R.id.passBtnId);
        cancelButton = (Button) view.findViewById(R.id.cancelBtnId);
        // The listeners are created once per row view. They read the report from the tags at click
        // time, so a reused row reports whatever the last bind stored.
        passButton.setOnClickListener(new PassClickListener(this, adapter));
        cancelButton.setOnClickListener(new CancelClickListener(this, adapter));
    }

    @Override
    public final void bind(Object object) {
        ReportData data = (ReportData) object;
        passButton.setTag(data);
        cancelButton.setTag(data);
        // The position comes from a linear indexOf over the adapter's items, which finds the first
        // equal item. Indexes 0 and 2 get selector1; indexes 1 and 3 get selector2.
        if ((adapter.items.indexOf(data)) % 2 == 0) {
            layout.setBackgroundResource(R.drawable.list_item_bk_selector1);
        } else {
            layout.setBackgroundResource(R.drawable.list_item_bk_selector2);
        }
        // The row number is the index plus 1, so index 4 shows "5". A report missing from items
        // gives -1, which shows "0" and, since -1 % 2 is -1, gets selector2.
        numText.setText("" + (adapter.items.indexOf(data) + 1));
        nameText.setText(data.shipName);
        // The 1000L multiplier keeps the product in long arithmetic while turning seconds into
        // milliseconds for the formatter.
        timeText.setText(dateFormat.format(1000L * data.reportTime));
        // Any inoutType other than the TYPE_IN value shows the out-harbor text.
        inOutText.setText((data.inoutType == InOutType.TYPE_IN.getValue())
                ? AppContextHolder.context.getString(R.string.in_harbor) :
                AppContextHolder.context.getString(R.string.out_harbor));
        frontBackText.setText(data.getPortName());
    }
}
