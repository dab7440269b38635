/*
 * Tab-style bar that inflates a container and keeps public lists of items, labels and icon ids.
 * select marks as active each NaviItem whose view tag equals the chosen index and then notifies
 * listener; taps reach select through onClick, which takes the index from the tapped view's tag.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航栏，点击切换选中项。
 */
@SuppressWarnings("unused")
public class NaviBar extends LinearLayout implements OnClickListener {
    //## View references
    public LinearLayout container;

    //## Data fields
    public List<NaviItem> items;
    public List<String> labels;
    public List<Integer> iconIds;
    public List<Integer> selectedIconIds;
    public List<Integer> tagIds;

    public int previousIndex = 0;
    public int selectedIndex = 0;
    public int tabCount;

    private boolean clickEnabled = true;

    public boolean showIndicator = true;
    public boolean autoSelect = false;

    public IntSelectListener listener;

    public NaviBar(Context context) {
        this(context, null);
    }

    public NaviBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, LayoutRes.naviBar, this);
        container = (LinearLayout) view.findViewById(Ids.naviBarContainer);

        items = new ArrayList<>();
        labels = new ArrayList<>();

        iconIds = new ArrayList<>();
        tagIds = new ArrayList<>();
        selectedIconIds = new ArrayList<>();
    }

    public final void select(int index) {
        selectedIndex = index;
        for (NaviItem item : items) {
            // Matching is by tag, not list position, so each item view's tag must hold its Integer
            // index; a missing or non-Integer tag throws during unboxing.
            item.setActive(selectedIndex == (int) item.view.getTag());
        }

        // The listener is called even when index equals the current selection.
        if (listener != null) {
            listener.onIntSelected(index);
        }
    }

    @Override
    public void onClick(View v) {
        // With clickEnabled false, taps are ignored, but select can still be called from code.
        if (clickEnabled) {
            select((int) v.getTag());
        }
    }
}
