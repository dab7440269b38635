package com.cydedor.navigator.widget;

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
        if(text == null || text.isEmpty() == true) {
            text = "0";
        }

        // Any inputType other than 1 is normalized through float, so "5" is stored as "5.0".
        if(view.inputType != 1) {
            text = String.valueOf(Float.valueOf(text).floatValue());
            view.setValue(text);
        } else {
            view.setValue(text);
        }

        view.hostFragment.getFragmentManager().beginTransaction().remove(fragment).commit();
    }
}
