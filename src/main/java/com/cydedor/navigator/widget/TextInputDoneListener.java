package com.cydedor.navigator.widget;

import android.text.InputType;

final class TextInputDoneListener implements TextInputCallback
{
    final TextInputView view;
    final TextInputDlgFragment fragment;

    TextInputDoneListener(TextInputView view, TextInputDlgFragment fragment)
    {
        super();
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onTextEntered(String text)
    {
        // Null or empty input becomes "0" so the float parse below has a number to read.
        if(text == null || text.isEmpty()) {
            text = "0";
        }

        // Any inputType outside the text class is normalized through float, so "5" is stored as
        // "5.0"; a lone sign or point is no number and leaves the value as it was.
        if((view.inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT) {
            try {
                text = String.valueOf(Float.valueOf(text).floatValue());
                view.setValue(text);
            } catch (NumberFormatException e) {
            }
        } else {
            view.setValue(text);
        }

        view.hostFragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
