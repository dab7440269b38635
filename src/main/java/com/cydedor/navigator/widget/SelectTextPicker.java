/*
 * Button that, on each click, builds a fresh SelectPopupWindow from its items list with the picker
 * row layout, draws 1-pixel dividers in a fixed border colour and drops the popup below itself.
 * Choices come back through a SelectTextClickListener that wraps this button.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.cydedor.navigator.util.DensityUtil;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

import java.util.ArrayList;

public class SelectTextPicker extends Button implements View.OnClickListener {

    public SelectTextPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        Context context = getContext();
        SelectPopupWindow popup = new SelectPopupWindow(context,
                this,
                items.toArray(new String[items.size()]),
                new SelectTextClickListener(this),
                LayoutRes.selectPickerItem,
                Ids.itemValue);
        String borderColor = "#615e5e";

        ColorDrawable divider = new ColorDrawable(Color.parseColor(borderColor));
        popup.listView.setDivider(divider);

        popup.listView.setDividerHeight(1);

        // The popup is wider than the button by dpToPx(8) and shifted by dpToPx(-4), so when
        // dpToPx scales linearly it overhangs the button by half the extra width on each side.
        popup.setWidth(this.getWidth() + DensityUtil.dpToPx(8));
        popup.showAsDropDown(this, DensityUtil.dpToPx(-4), 0);
    }

    int selectedIndex = -1;

    public ArrayList<String> items = null;
}
