/*
 * Shows UnApproveManager's shared list of unsigned reports. refreshList sorts that list in place
 * and hands it to the adapter, and an UnApproveListChangedEvent triggers a refresh. Scrolling to
 * the end, or tapping the empty view, asks the manager to load more. Row taps and pass actions
 * post a ShowDetailEvent, and cancel opens a confirmation dialog. Hiding the fragment turns the
 * manager's notifications on, and showing it turns them off.
 */
package com.cydedor.crewapproval.unapprove;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.approved.ReportData;
import com.cydedor.crewapproval.base.BaseFragment;
import com.cydedor.crewapproval.base.BaseLoadListView;
import com.cydedor.crewapproval.base.OnLoadMoreListener;
import com.cydedor.crewapproval.dlg.AffirmDlg;
import com.cydedor.crewapproval.holder.UnApproveListChangedEvent;
import com.cydedor.crewapproval.holder.ShowDetailEvent;
import com.cydedor.crewapproval.web.ReportApi;
import com.cydedor.crewapproval.web.RetrofitClient;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

public class UnApproveListFragment extends BaseFragment implements OnLoadMoreListener, ReportActionListener {

    @Bind({R.id.listViewId})
    BaseLoadListView mListView;

    @Bind({R.id.noDataTxtId})
    TextView mNoDataView;

    @Bind({R.id.operateTxtId})
    TextView mOperateTxt;

    UnApproveListAdapter adapter;

    AffirmDlg affirmDialog;

    /**
     * Points at the manager's own list rather than a copy, so its size is the paging offset and
     * row positions are looked up in it.
     */
    private List<ReportData> reports;

    // Revokes the given unsigned report once the user has confirmed it.
    void revokeReport(ReportData data) {
        showProgress(getString(R.string.revoking));
        // The current user's id is set on the report object before the request; only data.id goes
        // into the call, but the changed object reaches RevokeReportCallback and RevokeCallback.
        data.approvalUserId = UserManager.getInstance().userData.userId;
        UnApproveManager m = UnApproveManager.getInstance();
        RevokeCallback listener = new RevokeCallback(this, data);
        Logger.logDebug("\u64a4\u9500\u672a\u7b7e\u6570\u636e\u8868 reportData=" + data.toString());
        RetrofitClient.getInstance().createService(ReportApi.class).revokeReport(data.id).enqueue(new RevokeReportCallback(m, listener, data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.unapprove_list_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new UnApproveListAdapter();
        adapter.listener = this;
        mListView.setAdapter(adapter);
        mListView.loadMoreListener = this;
        refreshList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        UnApproveManager m = UnApproveManager.getInstance();
        // Notifications are enabled only while the list is hidden; showing it clears any pending
        // ones because the user can now see the reports.
        m.notifyEnabled = hidden;
        if(!hidden){
            m.notificationManager.cancelAll();
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        if (event instanceof UnApproveListChangedEvent) {
            refreshList();
        }
    }

    private void refreshList(){
        UnApproveManager m = UnApproveManager.getInstance();
        // Sorting in place also reorders the list for every other holder of m.reports.
        Collections.sort(m.reports, new ReportDataComparator(m));
        reports = m.reports;
        adapter.setItems(reports);

        // An empty list shows the no-data view, which also acts as a retry button, and clears
        // notifications because there are no reports left.
        if(reports.size() <= 0){
            mNoDataView.setVisibility(View.VISIBLE);
            UnApproveManager.getInstance().notificationManager.cancelAll();
        }
        else{
            mNoDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        UnApproveManager m = UnApproveManager.getInstance();
        // The number of loaded rows is the offset; for example, 20 loaded rows request the page
        // that starts at 20.
        int offset = reports.size();
        m.loadUnsignedReports(offset, new LoadMoreCallback(this));
    }

    @OnItemClick(R.id.listViewId) void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportData report = reports.get(position);
        EventBus.getDefault().post(new ShowDetailEvent(0, report.id));
    }

    @OnClick(R.id.noDataTxtId)public void onClickNoDataView() {
        showProgress(getString(R.string.requesting_data));
        UnApproveManager m = UnApproveManager.getInstance();
        // Shows progress first, then reloads from offset 0, the first page.
        m.loadUnsignedReports(0, new NoDataCallback(this));
    }

    @Override
    public void onPass(ReportData data) {
        EventBus.getDefault().post(new ShowDetailEvent(0, data.id));
    }

    @Override
    public void onCancel(ReportData data) {
        // Nothing is sent here; the dialog gets a RevokeConfirmListener that holds this fragment
        // and the report.
        affirmDialog = AffirmDlg.newInstance(getString(R.string.cacel_report_affirm), new RevokeConfirmListener(this, data));
        affirmDialog.show(getFragmentManager(), "");
    }

    @OnClick(R.id.addReportBtnId) public void onClick(){
        // A ShowDetailEvent with no arguments, unlike the tag 0 values that carry a report id.
        EventBus.getDefault().post(new ShowDetailEvent());
    }
}
