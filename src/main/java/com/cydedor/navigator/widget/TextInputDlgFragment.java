/*
 * Dialog whose body is a single MyEditText; on close it passes the trimmed text to callback only
 * when that text is non-empty and differs from the text it opened with. The two-argument
 * constructor builds and fills the editor up front so the caller can configure it before showing;
 * otherwise createBody creates a bare one.
 */
package com.cydedor.navigator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.cydedor.navigator.base.BaseDlgFragment;

/**
 * 文本输入对话框，确定后回调修改过的文本。
 */
public class TextInputDlgFragment extends BaseDlgFragment {

    String title;
    private String initialText;
    MyEditText editText;
    TextInputCallback callback;

    /**
     * Used when the system recreates the dialog: it comes back empty, with no callback.
     */
    public TextInputDlgFragment() {
        initialText = "";
    }

    public TextInputDlgFragment(Context context, String initialText) {
        super();
        this.initialText = initialText;

        editText = new MyEditText(context, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(lp);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setSelectAllOnFocus(true);
        editText.setText(this.initialText);
    }

    @Override public final boolean hasFooter() {
        return true;
    }

    @Override public final void onCloseClick(View view) {
        super.onCloseClick(view);
        // Trimmed before comparison: opened with 12 and closed with " 12 ", the text becomes 12,
        // which equals the initial text, so no callback is made.
        String newText = editText.getText().toString().trim();
        if (newText != null && !newText.isEmpty() && !initialText.equals(newText)) {
            if (callback != null) {
                callback.onTextEntered(newText);
            }
        }
    }

    @Override public final View createBody() {
        if (editText == null) {
            editText = new MyEditText(getActivity(), null);
        }
        return editText;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // title is set by the caller before the dialog is shown; titleView comes from the base
        // dialog.
        titleView.setText(title);
    }


}
