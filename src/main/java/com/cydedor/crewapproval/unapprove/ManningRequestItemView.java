/*
 * Builds one manning requirement row by inflating its layout into this LinearLayout. It keeps the
 * duty, certificate type and count text views for other code to fill.
 */
package com.cydedor.crewapproval.unapprove;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.crewapproval.R;

public final class ManningRequestItemView extends LinearLayout{
    LinearLayout mainLayout;
    TextView dutyText;
    TextView typeText;
    TextView countText;

    public ManningRequestItemView(Context context) {
        super(context);
        // Passing this view as the parent attaches the inflated layout, so root is this view
        // itself.
        View root = inflate(context, R.layout.manning_request_item_view, this);
        mainLayout = (LinearLayout) root.findViewById(R.id.mainLayoutId);
        dutyText = (TextView) root.findViewById(R.id.dutyTxtId);
        typeText = (TextView) root.findViewById(R.id.typeTxtId);
        countText = (TextView) root.findViewById(R.id.countTxtId);
    }
}
