/*
 * Lists the manager's reports in sorted order and answers taps by posting a detail event for the
 * chosen report. onViewCreated wires the adapter and load-more listener and then fills the list
 * from ApprovedManager; later fills happen only when a ReportListChangedEvent arrives. Loading
 * more and tapping the empty-state text both ask the manager to load signed reports, the first
 * from the current count and the second from 0 with a progress message.
 */
package com.cydedor.crewapproval.approved;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseFragment;
import com.cydedor.crewapproval.base.BaseLoadListView;
import com.cydedor.crewapproval.base.OnLoadMoreListener;
import com.cydedor.crewapproval.holder.ReportListChangedEvent;
import com.cydedor.crewapproval.holder.ShowDetailEvent;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

public class ApprovedListFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener {

    @Bind(R.id.listViewId) BaseLoadListView mListView;
    @Bind(R.id.noDataTxtId) TextView mNoDataView;
    /**
     * Refers to the manager's own list, not a copy, so its size tracks whatever the manager holds.
     */
    private List<ReportData> reportList;
    ApprovedListAdapter adapter;

    public ApprovedListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.approved_list_fragment, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ApprovedListAdapter();
        // The adapter must be created before refreshList runs, since refreshList calls
        // adapter.setItems.
        adapter.itemClickListener = this;
        mListView.setAdapter(adapter);
        mListView.loadMoreListener = this;
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void refreshList() {
        ApprovedManager man = ApprovedManager.getInstance();
        // Sorts the manager's shared list in place, so the detail fragment, which searches the
        // same list, sees this order.
        Collections.sort(man.reports, new ReportTimeComparator(man));
        reportList = man.reports;
        adapter.setItems(reportList);
        // An empty list shows the no-data text, which also serves as the retry control.
        boolean noData = reportList.size() <= 0;
        mNoDataView.setVisibility(noData
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public final void onLoadMore() {
        ApprovedManager man = ApprovedManager.getInstance();
        // Passes the count already held, e.g. 20 after twenty reports are loaded; the empty-state
        // retry passes 0 instead.
        man.loadSignedReports(reportList.size(), new ApprovedListCallback(this));
    }

    @OnItemClick (R.id.listViewId)
    void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or beyond the list size are ignored.
        if (position < reportList.size()) {
            ReportData data = reportList.get(position);
            postReportSelected(data);
        }
    }

    private static void postReportSelected(ReportData data) {
        EventBus.getDefault().post(new ShowDetailEvent(2, data.id));
    }

    @OnItemLongClick (R.id.listViewId)
    boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true marks every long press as handled while doing nothing with it.
        return true;
    }

    @OnClick (R.id.noDataTxtId)
    public void onClick() {
        showProgress(getString(R.string.requesting_data));
        ApprovedManager man = ApprovedManager.getInstance();
        man.loadSignedReports(0, new ApprovedListRefreshCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a report post a selection; the tag is cast to ReportData without
        // a type check.
        if (null != v.getTag()) {
            ReportData tag = (ReportData)v.getTag();
            postReportSelected(tag);
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Only ReportListChangedEvent events rebuild the list from the manager's data.
        if (event instanceof ReportListChangedEvent) {
            refreshList();
        }
    }
}
