/*
 * Nine-digit integer editor built from one button per digit and edited through the shared
 * NumberPadPopup. Clicking a digit button focuses it, makes this picker the pad's listener and
 * adds the pad window if it is not already on screen. Pad actions then write a digit into the
 * focused button, move focus, or clear the focus highlight on cancel. Each write rebuilds the
 * number from all nine buttons and checks it against minValue and maxValue. When the result falls
 * outside that range, the buttons are restored from value and a throttled toast is shown.
 */
package com.cydedor.widget.datapicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.resources.ViewIds;
import com.cydedor.navigator.widget.ToastHelper;
import com.cydedor.widget.NumberPadListener;
import com.cydedor.widget.NumberPadPopup;

public class IntegerPicker extends LinearLayout implements View.OnClickListener,View.OnTouchListener,NumberPadListener {
    /**
     * Last accepted number; it changes only when a digit write stays within minValue..maxValue.
     */
    public int value;
    private int digitCount;
    public int minValue;
    public int maxValue;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;
    private Button fifthButton;
    private Button sixthButton;
    private Button seventhButton;
    private Button eighthButton;
    private Button ninthButton;
    private TextView digitsLabel;
    private Context context;
    private Button[] digitButtons;
    private PickerMarker listener;
    /**
     * Index into digitButtons of the digit being edited; index i carries weight 10^i, so 0 is the
     * units digit.
     */
    private int focusIndex;
    private int rawX;
    private int rawY;
    private boolean locked;

    public IntegerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.value=0;
        this.digitCount=9;
        this.minValue=0;
        // 999,999,999 is the largest nine-digit number and fits in an int, so the sum in
        // applyDigit cannot overflow.
        this.maxValue=999999999;
        this.digitButtons=new Button[9];
        this.listener=null;
        this.focusIndex=0;
        this.locked=false;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.integer_picker, this);
        this.context = context;
        this.firstButton = (Button) findViewById(Ids.first_digit);
        this.digitButtons[0] = this.firstButton;
        this.secondButton = (Button) findViewById(Ids.second_digit);
        this.digitButtons[1] = this.secondButton;
        this.thirdButton = (Button) findViewById(Ids.third_digit);
        this.digitButtons[2] = this.thirdButton;
        this.fourthButton = (Button) findViewById(Ids.fourth_digit);
        this.digitButtons[3] = this.fourthButton;
        this.fifthButton = (Button) findViewById(Ids.fifth_digit);
        this.digitButtons[4] = this.fifthButton;
        this.sixthButton = (Button) findViewById(Ids.sixth_digit);
        this.digitButtons[5] = this.sixthButton;
        this.seventhButton = (Button) findViewById(Ids.seventh_digit);
        this.digitButtons[6] = this.seventhButton;
        this.eighthButton = (Button) findViewById(Ids.eighth_digit);
        this.digitButtons[7] = this.eighthButton;
        this.ninthButton = (Button) findViewById(Ids.ninth_digit);
        this.digitButtons[8] = this.ninthButton;
        this.digitsLabel = (TextView) findViewById(Ids.integer_label);

        // The touch is recorded before the click fires; onTouch returns false, so the click still
        // reaches onClick.
        for (int i=0; i<9; i++) {
            this.digitButtons[i].setOnClickListener(this);
            this.digitButtons[i].setOnTouchListener(this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (int i=0; i<9; i++) {
            this.digitButtons[i].setEnabled(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        // -1 marks a view that is not a digit button; a click on such a view changes nothing else.
        this.focusIndex = -1;
        int id = v.getId();
        if (id == Ids.first_digit) {
            this.focusIndex = 0;
        } else if (id == Ids.second_digit) {
            this.focusIndex = 1;
        } else if (id == Ids.third_digit) {
            this.focusIndex = 2;
        } else if (id == Ids.fourth_digit) {
            this.focusIndex = 3;
        } else if (id == Ids.fifth_digit) {
            this.focusIndex = 4;
        } else if (id == Ids.sixth_digit) {
            this.focusIndex = 5;
        } else if (id == Ids.seventh_digit) {
            this.focusIndex = 6;
        } else if (id == Ids.eighth_digit) {
            this.focusIndex = 7;
        } else if (id == Ids.ninth_digit) {
            this.focusIndex = 8;
        }

        if (this.focusIndex == -1) return;

        this.digitButtons[this.focusIndex].setBackgroundResource(DrawableRes.digit_spinner_focused_shape);
        NumberPadPopup popup = NumberPadPopup.getInstance();
        // The pad is shared, so taking over its listener routes the next key presses to this
        // picker.
        popup.listener = this;

        // WindowManager throws if a view that is already attached is added again, so the pad is
        // added only when it is not shown. The confirm button is visible only when the pad's
        // showing flag is set.
        if (!popup.rootView.isShown()) {
            getHeight();
            if (popup.showing) {
                popup.confirmButton.setVisibility(VISIBLE);
            } else {
                popup.confirmButton.setVisibility(GONE);
            }
            popup.windowManager.addView(popup.rootView, popup.layoutParams);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-absolute, not relative to the button.
        this.rawX = (int)event.getRawX();
        this.rawY = (int)event.getRawY();
        return false;
    }

    /**
     * Direction 4 moves focus down one index toward the units digit and stops at 0. Direction 3
     * moves focus up one index and stops at digitCount - 1. Each move swaps the plain and focused
     * backgrounds.
     */
    private void moveFocus(int direction) {
        switch (direction) {
            case 4: {
                if (focusIndex == 0) return;
                this.digitButtons[focusIndex].setBackgroundResource(DrawableRes.digit_spinner_shape);
                focusIndex--;
                this.digitButtons[focusIndex].setBackgroundResource(DrawableRes.digit_spinner_focused_shape);
                break;
            }
            case 3: {
                if (focusIndex == (digitCount - 1)) return;
                this.digitButtons[focusIndex ].setBackgroundResource(DrawableRes.digit_spinner_shape);
                focusIndex++;
                this.digitButtons[focusIndex ].setBackgroundResource(DrawableRes.digit_spinner_focused_shape);
                break;
            }
        }
    }

    // Returns 0 when the value changed, 1 when the digit was unchanged, 2 when the result is out of range
    private int applyDigit(View v, int digit) {
        // Finds v among the digit buttons and writes the digit as text; if the button already
        // shows that digit, 1 is returned early and nothing is recomputed.
        for (int i = 0; i < digitCount; i++ ) {
            if (v == this.digitButtons[i]) {
                String newValue = String.format("%d", digit - 0);
                if (newValue.equals(this.digitButtons[i].getText())) {
                    return 1;
                }
                this.digitButtons[i].setText(newValue);
                break;
            }
        }
        // Rebuilds the number with button i weighted 10^i: texts 5, 2 and 1 in buttons 0-2, with 0
        // elsewhere, give 5 + 20 + 100 = 125. Every button's text must parse as an integer, or
        // parseInt throws.
        int number = 0;
        for (int i = 0; i < digitCount; i++) {
            int magnitude = 1;
            int digitValue = Integer.parseInt(this.digitButtons[i].getText().toString());
            for (int j = 0; j < i; j++) {
                magnitude *= 10;
            }
            number += (digitValue * magnitude);
        }
        if (number < this.minValue || number > this.maxValue) {
            this.value = this.value;
            // Restores every button from the last accepted value: %09d pads it to nine characters,
            // and button i takes the character at index 8 - i. So 125 becomes "000000125", and
            // button 0 gets "5".
            String valueString = String.format("%09d", this.value);
            for (int i = 0; i < digitCount; i++) {
                this.digitButtons[i].setText(valueString.substring((digitCount - i) - 1, digitCount - i));
            }
            return 2;
        }
        this.value = number;
        return 0;
    }

    @Override
    public void onAction(int action) {
        // Action 1 is a key press. The key is read back from the pad's selectedValue, where 11
        // (the 0 key) maps to digit 0 and 1-9 map to themselves.
        if (action == 1) {
            NumberPadPopup numpadPopup = NumberPadPopup.getInstance();
            int selectedViewId = numpadPopup.selectedValue == 11 ? 0: numpadPopup.selectedValue;
            if (focusIndex == -1) {
                return;
            }
            final Button focusedButton = this.digitButtons[focusIndex];
            // Defaults to 1, the unchanged result, for any key value the switch does not list.
            int handlerResult = 1;
            switch (selectedViewId) {
                case 0: handlerResult=applyDigit(focusedButton, 0);
                    break;
                case 1: handlerResult=applyDigit(focusedButton, 1);
                    break;
                case 2: handlerResult=applyDigit(focusedButton, 2);
                    break;
                case 3: handlerResult=applyDigit(focusedButton, 3);
                    break;
                case 4: handlerResult=applyDigit(focusedButton, 4);
                    break;
                case 5: handlerResult=applyDigit(focusedButton, 5);
                    break;
                case 6: handlerResult=applyDigit(focusedButton, 6);
                    break;
                case 7: handlerResult=applyDigit(focusedButton, 7);
                    break;
                case 8: handlerResult=applyDigit(focusedButton, 8);
                    break;
                case 9: handlerResult=applyDigit(focusedButton, 9);
                    break;
            }
            // Accepted writes and unchanged writes both move focus one index down, toward the
            // units digit.
            if (handlerResult == 0) {
                moveFocus(4);
            } else if (handlerResult == 1) {
                moveFocus(4);
            } else if (handlerResult == 2) {
                // Toast
                String text = this.context.getString(ViewIds.viewId);
                Context context = this.context;
                // textSize is set even when the toast is skipped, and it then stays set until the
                // next showToast call.
                ToastHelper.getInstance().textSize = 20;
                ToastHelper toastHelper = ToastHelper.getInstance();
                if (toastHelper.pendingText != null) {
                    if (!text.equals(toastHelper.pendingText)) {
                        Toast toast = toastHelper.makeToast(context, text);
                        toastHelper.showToast(toast);
                        toastHelper.pendingText = text;
                        toastHelper.handler.postDelayed(toastHelper, 500);
                    }
                } else {
                    Toast toast = toastHelper.makeToast(context, text);
                    toastHelper.showToast(toast);
                    toastHelper.pendingText = text;
                    toastHelper.handler.postDelayed(toastHelper, 500);
                }
            }
            return;
        }
        // Cancel: the pad has already removed its window, so this clears the focus highlight and
        // hands focus back to the button.
        if (action == 2) {
            this.digitButtons[this.focusIndex].setBackgroundResource(DrawableRes.digit_spinner_shape);
            this.digitButtons[this.focusIndex].requestFocusFromTouch();
            return;
        }
        // Actions 3 and 4 come from the pad's move keys; 5 (confirm) and any other code fall
        // through with no effect.
        if (action == 3) {
            moveFocus(3);
            return;
        }
        if (action == 4) {
            moveFocus(4);
            return;
        }
        return;
    }
}
