/*
 * Validates a password-change form and sends the change to the server. SetFragment creates one of
 * these per dialog as its listener. submit stops with a toast at the first failed check, then
 * shows progress, encrypts the new password and enqueues the request. The result reaches
 * ChangePswRequestCallback, which reports back through this object's fragment.
 */
package com.cydedor.crewapproval.setting;

import com.cydedor.common.crypto.Encryptor;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.account.PswChangeListener;
import com.cydedor.crewapproval.account.PswChangeCallback;
import com.cydedor.crewapproval.account.UserManager;
import com.cydedor.crewapproval.web.AccountApi;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.log.Logger;
import com.cydedor.navigator.util.StringUtil;

/**
 * 用户修改密码回调
 *
 */
final class ChangePswCallback implements PswChangeListener
{

    /**
     * <p>Description:用户提交修改密码时回调 </p>
     *
     * @param oldPsw 原密码
     * @param newPsw 新密码
     * @param verifyPsw  确认密码
     */
    @Override
    public void submit(String oldPsw, String newPsw, String verifyPsw)
    {
        // The old password is checked locally against the cached user data before any request.
        // equals throws if oldPsw is null, so the dialog must pass a non-null string.
        if(!oldPsw.equals(UserManager.getInstance().userData.password))
        {
            fragment.showToast(fragment.getString(R.string.oldpsw_error));
            return;
        }

        if(StringUtil.isEmpty(newPsw) || StringUtil.isEmpty(verifyPsw))
        {
            fragment.showToast(fragment.getString(R.string.newpsw_empty));
            return;
        }

        if(!newPsw.equals(verifyPsw))
        {
            fragment.showToast(fragment.getString(R.string.newpsw_not_equal));
            return;
        }
        // Progress stays up until ChangePswRequestCallback dismisses it in onSuccess or onFailure.
        fragment.showProgress(fragment.getString(R.string.psw_changing));
        UserManager userManager = UserManager.getInstance();
        ChangePswRequestCallback requestCallback = new ChangePswRequestCallback(this);
        Logger.logDebug("\u7528\u6237\u4fee\u6539\u5bc6\u7801");
        // the new password is sent encrypted with the hash of the old one
        String oldPswHash = Encryptor.encrypt(oldPsw);
        String encryptedPsw = Encryptor.encrypt(Encryptor.encrypt(newPsw), oldPswHash);
        RetrofitClient.getInstance().createService(AccountApi.class)
                .modifyUserPassword(userManager.userData.userId, encryptedPsw)
                .enqueue(new PswChangeCallback(userManager, requestCallback));
    }

    ChangePswCallback(SetFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Package-private because ChangePswRequestCallback reads it to reach the fragment.
     */
    final SetFragment fragment;
}
