/*
 * A dialog that shows a titled list of label and value rows. setData stores the title and rows
 * before the view exists; onViewCreated then builds the adapter, applies the title, appends any
 * extra views from containerViews and fills the list. The confirm area inherited from
 * BaseDlgFragment is hidden.
 */
package com.cydedor.crewapproval.unapprove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseDlgFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailInfoDlg extends BaseDlgFragment{

    @Bind({R.id.titleTxtId})
    TextView mTitleTxt;
    @Bind({R.id.listViewId})
    ListView mListView;
    @Bind({R.id.containerLayoutId})
    LinearLayout mContainerLayout;

    private String title;
    private List<DetailInfoData> dataList = new ArrayList<>();
    private DetailInfoAdapter adapter;

    /**
     * Views added here before onViewCreated are appended to mContainerLayout in list order.
     */
    List<View> containerViews = new ArrayList<>();

    public static class DetailInfoData implements Serializable {
        public String label;
        public String value;
    }

    @Override
    public final View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.detail_info_dlg, null);
    }

    /**
     * Call this before onViewCreated; the fields are read only there, so later calls do not update
     * a dialog that is already shown.
     */
    public final void setData(String title, List<DetailInfoData> dataList) {
        this.title = title;
        this.dataList = dataList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new DetailInfoAdapter(this);
        mListView.setAdapter(adapter);
        mTitleTxt.setText(title);

        for(View v : containerViews){
            mContainerLayout.addView(v);
        }

        adapter.setItems(dataList);

        confirmLayout.setVisibility(View.GONE);

    }

}
