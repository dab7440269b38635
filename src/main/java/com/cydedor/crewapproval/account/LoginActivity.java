/*
 * Login screen: it restores the last user name, checks connectivity and input, transforms the
 * password and sends an asynchronous login request. LoginResultCallback processes the reply before
 * LoginCallback updates this screen. The user name is saved before the request goes out, and the
 * plain password is kept aside so the reply handler can store it after a successful login.
 */
package com.cydedor.crewapproval.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.cydedor.common.crypto.Encryptor;
import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.base.BaseActivity;
import com.cydedor.crewapproval.util.PrefsUtil;
import com.cydedor.crewapproval.web.AccountApi;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.log.Logger;
import com.cydedor.navigator.util.StringUtil;

import java.security.SecureRandom;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.userNameTxtId)
    EditText mUserNameTxt;
    @Bind(R.id.passwordTxtId)
    EditText mPasswordTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        // 如果存在上一次登录的用户名，自动填入
        mUserNameTxt.setText(PrefsUtil.preferences.getString("KEY_USER_NAME", ""));
    }

    @OnClick(R.id.loginBtnId)
    void onLoginClick() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Returns early when there is no active network or it is unavailable, so no progress
        // dialog is shown and no request is made.
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            showToast(getString(R.string.network_not_available));
            return;
        }

        String userName = mUserNameTxt.getText().toString();
        String password = mPasswordTxt.getText().toString();
        // A blank name or password stops here with a toast, before anything is saved.
        if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(password)) {
            showToast(getString(R.string.input_name_psw));
            return;
        }

        // Stored before the server answers, so even a failed attempt prefills this name next time.
        PrefsUtil.saveString("KEY_USER_NAME", userName, PrefsUtil.preferences);

        UserData request = new UserData();
        request.userName = userName;
        request.password = password;
        showProgress(getString(R.string.logining));

        UserManager userManager = UserManager.getInstance();
        ResultCallback<UserData> callback = new LoginCallback(this);
        // A fresh random int, possibly negative, for each attempt; it is sent with the request and
        // kept on the UserManager singleton.
        userManager.clientCode = new SecureRandom().nextInt();
        String rawPassword = request.password;
        Logger.logDebug("用户登录 name=" + request.userName + " mClientCode=" + userManager.clientCode);
        // The sent password is built in three steps: a key from encrypting a fixed string, the
        // encrypted raw password, then that result encrypted with the key. Only this final value
        // replaces request.password.
        String encKey = Encryptor.encrypt("acmecorp");
        String encPswd = Encryptor.encrypt(rawPassword);
        String hash = Encryptor.encrypt(encPswd, encKey);
        request.password = hash;
        AccountApi api = RetrofitClient.getInstance().createService(AccountApi.class);
        // The raw password goes to the reply handler rather than into the request; the first
        // argument is the constant false.
        api.login(false, userManager.clientCode, request)
                .enqueue(new LoginResultCallback(userManager, callback, rawPassword));
    }

    /**
     * 返回此Activity时，清空密码
     */
    @Override
    protected void onResume() {
        super.onResume();

        mPasswordTxt.setText("");
    }
}
