/*
 * Confirmation dialog built on BaseDlgFragment. The factories set the message, an optional title,
 * the OK text and the OK click listener. createContentView then inflates the body, hides the title
 * when it is empty and shows or hides the cancel button. The dialog dismisses itself whenever it
 * is paused.
 */
package com.cydedor.crewapproval.dlg;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseDlgFragment;

import org.apache.commons.lang.StringUtils;

public class AffirmDlg extends BaseDlgFragment
{
    
    private TextView messageView;
    
    private TextView titleView;
    
    private String message = "";
    
    private String title = null;
    
    /**
     * Read only in createContentView, so it must be set before show(); false hides the inherited
     * cancel button.
     */
    public boolean showCancelButton = true;
    
    /**
     * Leaves title null, so the title view is hidden; okText is not set here.
     */
    public static AffirmDlg newInstance(String message, View.OnClickListener okClickLisner)
    {
        AffirmDlg dlg = new AffirmDlg();
        dlg.message = message;
        dlg.okClickListener = okClickLisner;
        return dlg;
    }
    
    public static AffirmDlg newInstance(String title, String message, String okText, View.OnClickListener okClickLisner)
    {
        AffirmDlg dlg = new AffirmDlg();
        dlg.title = title;
        dlg.message = message;
        dlg.okText = okText;
        dlg.okClickListener = okClickLisner;
        
        return dlg;
    }
    
    @Override
    public final View createContentView()
    {
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        View view = inflater.inflate(R.layout.affirm_dlg, null);
        messageView = (TextView)view.findViewById(R.id.alertDlgMessageId);
        titleView = (TextView)view.findViewById(R.id.alertDlgTitleId);
        messageView.setText(message);
        // isEmpty is true for both null and "", so either one hides the title row.
        if (StringUtils.isEmpty(title))
        {
            titleView.setVisibility(View.GONE);
        }
        else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        
        if (showCancelButton)
        {
            cancelButton.setVisibility(View.VISIBLE);
        }
        else
        {
            cancelButton.setVisibility(View.GONE);
        }
        return view;
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Because of this dismiss, the dialog does not survive a pause; MainActivity shows its
        // login-expired dialog again from onResume for that reason.
        this.dismiss();
    }
}
