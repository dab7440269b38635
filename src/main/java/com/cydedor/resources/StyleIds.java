/*
 * Groups fixed resource id arrays with index constants into them, plus RoundTextView attribute
 * references taken from the generated R class.
 */
package com.cydedor.resources;

public final class StyleIds {
    /**
     * The A and B indices run 0 to 2 and the C indices run 0 to 3, matching the lengths of idsA,
     * idsB and idsC.
     */
    public static final int indexA0 = 0;
    public static final int indexA1 = 1;
    public static final int indexA2 = 2;
    public static final int indexB0 = 0;
    public static final int indexB1 = 1;
    public static final int indexB2 = 2;
    public static final int indexC0 = 0;
    public static final int indexC1 = 1;
    public static final int indexC2 = 2;
    public static final int indexC3 = 3;

    public static final int idsA[] = {
            2130837504, 2130837506, 2130837509
    };

    public static final int idsB[] = {
            2130837505, 2130837507, 2130837508
    };

    // RoundTextView's attributes, declared in res/values/attrs.xml.
    public static final int roundTextView[] = com.cydedor.crewapproval.R.styleable.RoundTextView;
    /**
     * Android's generated RoundTextView_attr constants are positions in the roundTextView array,
     * used to read values from TypedArray.
     */
    public static final int roundTextViewBackground = com.cydedor.crewapproval.R.styleable.RoundTextView_rtvBackground;
    public static final int roundTextViewTextColor = com.cydedor.crewapproval.R.styleable.RoundTextView_rtvTextColor;
    public static final int roundTextViewText = com.cydedor.crewapproval.R.styleable.RoundTextView_rtvText;
    public static final int roundTextViewTextSize = com.cydedor.crewapproval.R.styleable.RoundTextView_rtvTextSize;

    public static final int idsC[] = {
            2130837510, 2130837511, 2130837512, 2130837513
    };
}
