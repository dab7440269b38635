/*
 * Holds the views of one approved-report row and fills them from a ReportData. The constructor
 * looks up each child view once and attaches a LookButtonClickListener to the look button. bind()
 * tags that button with the report and picks an alternating background from the report's position
 * in the adapter's item list. It then fills in the row number, ship, requester, report time,
 * in/out direction, port and the approval state with its color.
 */
package com.cydedor.crewapproval.approved;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.navigator.base.ViewHolder;
import com.cydedor.util.AppContextHolder;

import java.text.SimpleDateFormat;

final class ApprovedListViewHolder extends ViewHolder
{
    final ApprovedListAdapter adapter;
    /**
     * One formatter per holder; SimpleDateFormat keeps internal state, so instances are not
     * shared.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    LinearLayout layoutItem;
    TextView numText;
    TextView boatNameText;
    TextView applyNameText;
    TextView timeText;
    TextView inOutText;
    TextView frontBackText;
    TextView stateText;
    Button lookButton;

    public ApprovedListViewHolder(ApprovedListAdapter adapter, View v)
    {
        super(v);
        this.adapter = adapter;

        layoutItem = (LinearLayout) v.findViewById(R.id.layoutId);
        numText = (TextView) v.findViewById(R.id.numTxtId);
        boatNameText = (TextView) v.findViewById(R.id.boatNameTxtId);
        applyNameText = (TextView) v.findViewById(R.id.applyNameTxtId);
        timeText = (TextView) v.findViewById(R.id.timeTxtId);
        inOutText = (TextView) v.findViewById(R.id.inOutTxtId);
        frontBackText = (TextView) v.findViewById(R.id.frontBackTxtId);
        stateText = (TextView) v.findViewById(R.id.stateTxtId);
        lookButton = (Button) v.findViewById(R.id.lookBtnId);
        // The listener reads the adapter's itemClickListener at click time, so that listener can
        // be set after holders are created.
        lookButton.setOnClickListener(new LookButtonClickListener(this, adapter));
    }

    @Override
    public final void bind(Object data)
    {
        ReportData reportData = (ReportData) data;
        // The tag lets whoever receives the button in a click recover the report it shows.
        lookButton.setTag(reportData);

        // The position comes from indexOf on the adapter's items, which uses equals; an absent
        // report gives -1, which takes the second background and shows row number 0.
        int index = adapter.items.indexOf(reportData);

        // alternate row backgrounds
        if(index % 2 == 0) {
            layoutItem.setBackgroundResource(R.drawable.list_item_bk_selector1);
        } else {
            layoutItem.setBackgroundResource(R.drawable.list_item_bk_selector2);
        }

        numText.setText("" + (index + 1));  //序号
        boatNameText.setText(reportData.shipName);
        applyNameText.setText(reportData.requestPerson);
        // reportTime is taken as seconds; multiplying by 1000L widens it to long milliseconds, so
        // 1 becomes 1000 ms.
        timeText.setText(dateFormat.format(reportData.reportTime * 1000L));
        inOutText.setText(reportData.inoutType == InOutType.TYPE_IN.getValue()
                ? AppContextHolder.context.getString(R.string.in_harbor)
                : AppContextHolder.context.getString(R.string.out_harbor));
        frontBackText.setText(reportData.getPortName());
        // The label shows pass only for status 1; every other value shows reject.
        stateText.setText(reportData.approvalStatus == 1 ?
                AppContextHolder.context.getString(R.string.pass) :
                AppContextHolder.context.getString(R.string.reject));

        // Green only for TYPE_PASS, red for every other status.
        int color = reportData.approvalStatus == ApprovalType.TYPE_PASS.getValue() ?
                AppContextHolder.context.getResources().getColor(R.color.Green) :
                AppContextHolder.context.getResources().getColor(R.color.Red);

        stateText.setTextColor(color);
    }
}
