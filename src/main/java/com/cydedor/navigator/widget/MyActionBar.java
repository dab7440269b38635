/*
 * Title bar that inflates its layout into itself and keeps a left container for icon items, a
 * right container, a title and a search area. addItem builds icon buttons into the left container
 * and returns a ClickableHolder for each. The search toggle either leaves search mode, restoring
 * the normal bar, clearing the query and hiding the soft keyboard, or, outside search mode,
 * forwards the click to rightClickListener; the clear button only empties the query.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydedor.navigator.util.InputMethodUtil;
import com.cydedor.navigator.base.ClickableHolder;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;

/**
 * 导航之间的标题栏。
 */
public class MyActionBar extends LinearLayout implements View.OnClickListener {
    private boolean searchMode = false;

    public MyActionBar(Context context) {
        this(context, null);
    }

    public MyActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutRes.actionBar, this);
        ButterKnife.bind(this, this);
        leftContainer = (LinearLayout) findViewById(Ids.actionBarLeft);
        rightContainer = (LinearLayout) findViewById(Ids.actionBarRight);
        titleView = (TextView) findViewById(Ids.actionBarTitle);

        searchContainer = (RelativeLayout) findViewById(Ids.searchContainer);
        searchInput = (EditText) findViewById(Ids.searchInput);
        searchToggle = findViewById(Ids.searchToggle);
        clearButton = findViewById(Ids.searchClear);
        searchToggle.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    public final ClickableHolder addItem(int iconRes) {
        // Inflated with no parent, so it is added below with explicit params; LayoutParams here is
        // LinearLayout's, giving wrap-content width and full height.
        View item = inflate(getContext(), LayoutRes.actionBarItem, null);
        ClickableHolder holder = new ClickableHolder(item);
        holder.position = 1;
        ((ImageView) item.findViewById(Ids.actionItemIcon)).setImageResource(iconRes);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftContainer.addView(item, lp);
        return holder;
    }


    @Override

    public void onClick(View v) {

        // Views are compared by identity because this one listener serves both the search toggle
        // and the clear button.
        if (v == searchToggle) {

            if (searchMode) {

                searchContainer.setVisibility(View.GONE);

                leftContainer.setVisibility(View.VISIBLE);

                rightContainer.setVisibility(View.VISIBLE);

                titleView.setVisibility(View.VISIBLE);

                searchMode = false;

                // The query is cleared on leaving search mode, so the next search starts empty.
                searchInput.setText("");

                // 隐藏软键盘。

                InputMethodUtil.inputMethodManager.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0); //强制隐藏键盘

            } else if (rightClickListener != null) {


                // Outside search mode the toggle acts as the right-hand action, and it does
                // nothing when no listener is set.
                rightClickListener.onClick(v);

            }

        } else if (v == clearButton) {

            searchInput.setText("");

        }

    }

    LinearLayout leftContainer;

    LinearLayout rightContainer;

    TextView titleView;

    RelativeLayout searchContainer;

    EditText searchInput;

    View searchToggle;

    View clearButton;


    /**
     * Public so the owner can set it directly; it receives the search toggle's View when the bar
     * is not in search mode.
     */
    public OnClickListener rightClickListener;
}
