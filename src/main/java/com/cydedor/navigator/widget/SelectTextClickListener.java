/*
 * Handles a choice in a SelectTextPicker's dialog. The picker shows the chosen item's text, and
 * unless its selectedIndex is -1, a SimpleEvent pairing that index with the clicked position is
 * posted on the default EventBus.
 */
package com.cydedor.navigator.widget;

import android.content.DialogInterface;

import com.cydedor.navigator.event.SimpleEvent;

final class SelectTextClickListener implements android.content.DialogInterface.OnClickListener
{
    final SelectTextPicker picker;

    SelectTextClickListener(SelectTextPicker picker)
    {
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        picker.setText((CharSequence)picker.items.get(which));
        if(picker.selectedIndex == -1)
            return;
        de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();
        SimpleEvent event = new SimpleEvent(picker.selectedIndex, which);
        eventBus.post(event);
    }
}
