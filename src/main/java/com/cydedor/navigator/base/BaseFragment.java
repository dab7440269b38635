/*
 * Base fragment that keeps itself registered with EventBus from onCreate to onDestroy and binds
 * ButterKnife to its view. It logs both lifecycle steps with its hash code so that separate
 * instances can be told apart.
 */
package com.cydedor.navigator.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import com.cydedor.navigator.event.ResultEvent;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    public final String logTag = this.getClass().getSimpleName() + "lxr";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root consumes taps on empty areas, so they do not reach views lying beneath
        // this fragment.
        view.setClickable(true);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Log.d(logTag, "onCreate " + this.hashCode());
    }

    /**
     * Needed because EventBus rejects subscribers that have no onEvent method. Subclasses override
     * it to handle ResultEvents.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ResultEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.d(logTag, "onDestroy " + this.hashCode());
    }
}
