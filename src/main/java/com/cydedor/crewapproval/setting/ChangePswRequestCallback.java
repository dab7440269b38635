/*
 * Reports the outcome of the password-change request through the fragment held by the parent
 * ChangePswCallback. Both paths dismiss progress first, then stop if the fragment is no longer
 * added, because getString needs an attached fragment.
 */
package com.cydedor.crewapproval.setting;

import com.cydedor.crewapproval.R;
import com.cydedor.crewapproval.web.BaseResult;
import com.cydedor.crewapproval.web.ResultCallback;

/**
 * 修改密码请求回调函数
 *
 */
final class ChangePswRequestCallback implements ResultCallback<Object>
{
	@Override
	public void onSuccess(BaseResult<Object> result)
	{
		callback.fragment.dismissProgress();
		if(!callback.fragment.isAdded())
		{
			return;
		}
		// Any nonzero code counts as failure, and the dialog stays open so the user can retry.
		if(result.code != 0)
		{
			callback.fragment.showToast(callback.fragment.getString(R.string.psw_change_fail));
			return;
		}
		
		callback.fragment.showToast(callback.fragment.getString(R.string.change_psw_success));
		// pswDialog was set by SetFragment.onClick before the request, so it is non-null here.
		callback.fragment.pswDialog.dismiss();
	}

	@Override
	public void onFailure(Throwable t)
	{
		callback.fragment.dismissProgress();
		if(!callback.fragment.isAdded())
		{
			return;
		}
		callback.fragment.showToast(callback.fragment.getString(R.string.psw_change_fail));
	}

	/**
	 * 构造函数
	 * @param callback 父对象回调
	 */
	ChangePswRequestCallback(ChangePswCallback callback)
	{
		this.callback = callback;
	}
	
	final ChangePswCallback callback;
}
