/*
 * Main screen. A side menu of four items switches between four list fragments declared in the
 * layout, while detail fragments are added into a separate container on the back stack in response
 * to ShowDetailEvent. It also reacts to event-bus messages for connection failures and logins
 * elsewhere, asks for logout confirmation from the title bar or the back key, and shows the app
 * version. showDetailFragment hides all four list fragments in every transaction, so all four
 * fields must be set in onCreate first. AppFlags.enabled marks a pending login-expired state that
 * onResume shows again.
 */
package com.cydedor.crewapproval.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydedor.crewapproval.AppFlags;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.approved.ApprovedDetailFragment;
import com.cydedor.crewapproval.approved.ApprovedListFragment;
import com.cydedor.crewapproval.base.BaseActivity;
import com.cydedor.crewapproval.base.BaseFragment;
import com.cydedor.crewapproval.count.CountFragment;
import com.cydedor.crewapproval.dlg.AffirmDlg;
import com.cydedor.crewapproval.holder.ConnectionStateEvent;
import com.cydedor.crewapproval.holder.OtherLoginEvent;
import com.cydedor.crewapproval.holder.ShowDetailEvent;
import com.cydedor.crewapproval.setting.SetFragment;
import com.cydedor.crewapproval.unapprove.AddReportFragment;
import com.cydedor.crewapproval.unapprove.UnApproveDetailFragment;
import com.cydedor.crewapproval.unapprove.UnApproveListFragment;
import com.cydedor.crewapproval.unapprove.UnApproveManager;

public class MainActivity extends BaseActivity implements LogoutListener
{
    @Bind(R.id.detailFragmentContainerId)
    FrameLayout mDetailContainer;
    
    @Bind(R.id.unsignMenuId)
    MainMenuItemView mUnsignMenu;
    
    @Bind(R.id.reportListMenuId)
    MainMenuItemView mReportListMenu;
    
    @Bind(R.id.countMenuId)
    MainMenuItemView mCountMenu;
    
    @Bind(R.id.setMenuId)
    MainMenuItemView mSetMenu;
    
    @Bind(R.id.versionTxtId)
    TextView mVersionTxt;
    
    @Bind(R.id.titleViewId)
    TitleView mTitleView;
    
    /**
     * These four are the list fragments from the layout, looked up in onCreate.
     */
    UnApproveListFragment unapprovedFragment;
    
    ApprovedListFragment approvedFragment;
    
    CountFragment countFragment;
    
    SetFragment setFragment;
    
    /**
     * The list last passed to showDetailFragment; it starts null, so the first menu selection in
     * onCreate always switches.
     */
    BaseFragment currentFragment;
    
    AffirmDlg affirmDlg;
    
    /**
     * The menu highlight is updated on every tap, but a fragment transaction runs only when a
     * different list is requested, so a repeated tap causes no transaction.
     */
    @OnClick(R.id.unsignMenuId)
    void onClickUnsignMenu()
    {
        this.updateMenuSelection(R.id.unsignMenuId);
        if (currentFragment != unapprovedFragment)
        {
            this.showDetailFragment(unapprovedFragment);
        }
    }
    
    @OnClick(R.id.reportListMenuId)
    void onClickReportListMenu()
    {
        this.updateMenuSelection(R.id.reportListMenuId);
        if (currentFragment != approvedFragment)
        {
            this.showDetailFragment(approvedFragment);
        }
    }
    
    @OnClick(R.id.countMenuId)
    void onClickCountMenu()
    {
        this.updateMenuSelection(R.id.countMenuId);
        if (currentFragment != countFragment)
        {
            this.showDetailFragment(countFragment);
        }
    }
    
    @OnClick(R.id.setMenuId)
    void onClickSetMenu()
    {
        this.updateMenuSelection(R.id.setMenuId);
        if (currentFragment != setFragment)
        {
            this.showDetailFragment(setFragment);
        }
    }
    
    /**
     * Only the item whose id equals menuId gets the focus background; an id matching none of the
     * four leaves all of them unfocused.
     */
    private void updateMenuSelection(int menuId)
    {
        mUnsignMenu.setFocused(menuId == R.id.unsignMenuId);
        mReportListMenu.setFocused(menuId == R.id.reportListMenuId);
        mCountMenu.setFocused(menuId == R.id.countMenuId);
        mSetMenu.setFocused(menuId == R.id.setMenuId);
    }
    
    /**
     * Removes the detail container's child views so the chosen list is not covered; after this the
     * container is empty, and back shows the logout dialog. All four lists are hidden and the
     * chosen one is shown in a single transaction.
     */
    private void showDetailFragment(BaseFragment fragment)
    {
        mDetailContainer.removeAllViews();
        
        currentFragment = fragment;
        
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        
        // The arguments are enter, exit, popEnter and popExit; 0 means no animation, so only the
        // entering fragment and the fragment popped off the stack animate.
        transaction.setCustomAnimations(R.anim.fragment_enter, 0, 0, R.anim.fragment_exit);
        
        transaction.hide(this.unapprovedFragment);
        transaction.hide(this.approvedFragment);
        transaction.hide(this.countFragment);
        transaction.hide(this.setFragment);
        transaction.show(fragment);
        
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
    
    /**
     * Adds a new detail fragment into the detail container on top of whatever is already there and
     * records it on the back stack, so the back key removes it; dataBundle may be null, as it is
     * for AddReportFragment.
     */
    private void addDetailFragment(BaseFragment fragment, Bundle dataBundle)
    {
        fragment.setArguments(dataBundle);
        
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        
        transaction.setCustomAnimations(R.anim.fragment_enter, 0, 0, R.anim.fragment_exit);
        
        transaction.add(R.id.detailFragmentContainerId, fragment);
        transaction.addToBackStack(null);
        
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
    
    /**
     * Logs out first, then shows a dialog with only an OK button, whose click is handled by
     * ExitClickListener; setCancelable(false) keeps the back key and outside taps from closing it.
     */
    private void showLoginExpiredDlg()
    {
        UserManager.getInstance().logout();
        
        String message = getString(R.string.other_login_account_tip);
        String ok = getString(R.string.ok);
        ExitClickListener exitListener = new ExitClickListener(this);
        AffirmDlg loginExpiredDlg =
                AffirmDlg.newInstance(getString(R.string.prompt), message, ok, exitListener);
        loginExpiredDlg.setCancelable(false);
        loginExpiredDlg.showCancelButton = false;
        loginExpiredDlg.show(this.getSupportFragmentManager(), "AffirmDlg");
    }
    
    /**
     * Uses the default cancel button; the OK action goes to LogoutClickListener.
     */
    private void showLogoutDlg()
    {
        affirmDlg =
                AffirmDlg.newInstance(getString(R.string.logout_affirm), new LogoutClickListener(
                        this));
        affirmDlg.show(this.getSupportFragmentManager(), "AffirmDlg");
    }
    
    @Override
    public final void onLogout()
    {
        this.showLogoutDlg();
    }
    
    @Override
    public void onBackPressed()
    {
        // An empty container means no detail view is showing, so back asks to log out instead of
        // leaving; otherwise the default handling pops the top detail fragment off the back stack.
        if (mDetailContainer.getChildCount() == 0)
        {
            this.showLogoutDlg();
        }
        else
        {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main_activity);
        
        // The list fragments come from the layout inflated just above, so this lookup must follow
        // setContentView.
        FragmentManager manager = this.getSupportFragmentManager();
        unapprovedFragment =
                (UnApproveListFragment)manager.findFragmentById(R.id.unsignFragment);
        approvedFragment =
                (ApprovedListFragment)manager.findFragmentById(R.id.signedListFragment);
        countFragment = (CountFragment)manager.findFragmentById(R.id.countFragment);
        setFragment = (SetFragment)manager.findFragmentById(R.id.setFragment);
        
        // UserManager must already hold the logged-in user's data when this activity is created.
        String name = UserManager.getInstance().userData.userName;
        String area = UserManager.getInstance().userData.groupName;
        mTitleView.mNameTxt.setText(name);
        mTitleView.mAreaTxt.setText(area);
        mTitleView.logoutListener = this;
        
        mUnsignMenu.setItem(R.mipmap.unsign, R.string.unsign_menu);
        mReportListMenu.setItem(R.mipmap.signed, R.string.report_list_menu);
        mCountMenu.setItem(R.mipmap.count, R.string.count_menu);
        mSetMenu.setItem(R.mipmap.set, R.string.set_menu);
        
        // Makes the unapproved list the starting screen; currentFragment is still null, so the
        // transaction runs.
        this.onClickUnsignMenu();
        
        PackageManager packageManager = getPackageManager();
        try
        {
            PackageInfo info = packageManager.getPackageInfo(this.getPackageName(), 0);
            String versionName = info.versionName;
            mVersionTxt.setText(getString(R.string.version) + versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A missing package entry only leaves the version text unset.
            e.printStackTrace();
        }
        
        // HarborListInitTask runs about one second later on the main thread, through the view's
        // message queue.
        mVersionTxt.postDelayed(new HarborListInitTask(this), 1000);
    }
    
    @Override
    public void onEventMainThread(Object info)
    {
        // The base class handles each event first; only the three event types below are acted on
        // here.
        super.onEventMainThread(info);
        
        if (info instanceof ShowDetailEvent)
        {
            ShowDetailEvent event = (ShowDetailEvent)info;
            // Code 0 opens an unapproved detail, 1 opens an add-report screen with no arguments,
            // and 2 opens an approved detail; other codes are ignored.
            switch (event.code)
            {
                case 0:
                {
                    Bundle bundle = new Bundle();
                    // For codes 0 and 2 the payload must be a non-null Integer, since putInt
                    // unboxes it; it reaches the detail fragment under "key_data".
                    bundle.putInt("key_data", (Integer)event.payload);
                    UnApproveDetailFragment fragment = new UnApproveDetailFragment();
                    this.addDetailFragment(fragment, bundle);
                    break;
                }
                case 1:
                    AddReportFragment fragment = new AddReportFragment();
                    this.addDetailFragment(fragment, null);
                    break;
                case 2:
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_data", (Integer)event.payload);
                    // This local hides the approvedFragment field only inside this case.
                    ApprovedDetailFragment approvedFragment = new ApprovedDetailFragment();
                    this.addDetailFragment(approvedFragment, bundle);
                    break;
                }
                default:
                    break;
            }
        }
        else if (info instanceof ConnectionStateEvent)
        {
            ConnectionStateEvent responseFlag = (ConnectionStateEvent)info;
            // Only a false flag is reported; a successful connection shows nothing.
            if (!responseFlag.flag)
            {
                showToast(getString(R.string.connect_server) + getString(R.string.fail));
            }
        }
        else if (info instanceof OtherLoginEvent)
        {
            // The flag is set before the dialog appears, so if AffirmDlg.onPause dismisses the
            // dialog, onResume shows it again.
            AppFlags.enabled = true;
            this.showLoginExpiredDlg();
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Clears the notifications of UnApproveManager's notification manager each time the screen
        // comes back.
        UnApproveManager.getInstance().notificationManager.cancelAll();
        
        if (AppFlags.enabled)
        {
            this.showLoginExpiredDlg();
        }
    }
}
