/*
 * Callback that a SelectView calls with itself after each arrow click.
 */
package com.cydedor.crewapproval.count.widge;

import android.view.View;

public interface SelectChangeListener {
    void onViewChanged(View view);
}
