/*
 * Floating twelve-key pad, shared through getInstance, that sits in its own window at the bottom
 * left of the screen and reports key presses to a single NumberPadListener as action codes. The
 * constructor inflates the layout, binds each key image to a grid cell and prepares the window
 * parameters. The client adds rootView to windowManager itself, and the cancel button removes it
 * again. The pressed key is kept in selectedValue so the listener can read it back after an
 * action-1 call.
 */
package com.cydedor.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.cydedor.resources.DrawableRes;
import com.cydedor.resources.Ids;
import com.cydedor.resources.LayoutRes;
import com.cydedor.util.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NumberPadPopup extends LinearLayout
    implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener
{

    private static NumberPadPopup instance = null;
    private Context context;
    private GridView gridView;
    private int itemIcons[];
    private Button cancelButton;
    private static int popupWidth = 400;
    private static int popupHeight = 350;
    public int selectedValue;
    public boolean showing;
    public View rootView;
    public Button confirmButton;
    public WindowManager windowManager;
    public android.view.WindowManager.LayoutParams layoutParams;
    public NumberPadListener listener;

    /**
     * Built lazily from AppContextHolder.context, so that context must be set before the first
     * call; later calls return the same pad.
     */
    public static com.cydedor.widget.NumberPadPopup getInstance()
    {
        if(instance == null) {
            instance = new NumberPadPopup(AppContextHolder.context);
        }

        return instance;
    }

    private NumberPadPopup(Context context)
    {
        super(context);
        // Grid order: positions 0-8 are keys 1-9, position 9 is the left key, 10 is the 0 key and
        // 11 is the right key.
        itemIcons = (new int[] {
            DrawableRes.numpad_key_1, DrawableRes.numpad_key_2, DrawableRes.numpad_key_3, DrawableRes.numpad_key_4, DrawableRes.numpad_key_5, DrawableRes.numpad_key_6, DrawableRes.numpad_key_7, DrawableRes.numpad_key_8, DrawableRes.numpad_key_9, DrawableRes.numpad_key_left,
            DrawableRes.numpad_key_0, DrawableRes.numpad_key_right
        });
        selectedValue = 0;
        showing = false;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(LayoutRes.number_pad_popup, null);
        this.context = context;

        gridView = (GridView)rootView.findViewById(Ids.number_pad_grid);

        gridView.setOnItemClickListener(this);

        cancelButton = (Button)rootView.findViewById(Ids.number_pad_cancel);

        cancelButton.setOnClickListener(this);

        confirmButton = (Button)rootView.findViewById(Ids.number_pad_confirm);

        confirmButton.setOnClickListener(this);

        // Each row maps the key "name" to a drawable id, which SimpleAdapter binds to the item's
        // image view.
        List list = new ArrayList();
        for(int i = 0; i < itemIcons.length; i++) {
            Map map = new HashMap();
            map.put("name", itemIcons[i]);
            list.add(map);
        }

        String from[] = {
            "name"
        };
        int to[] = {
            Ids.number_pad_item_image
        };
        SimpleAdapter adapter = new SimpleAdapter(context, list, LayoutRes.number_pad_item, from, to);
        gridView.setAdapter(adapter);

        windowManager = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // A system window, which needs the overlay permission.
        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
    }

    @Override
    public final void onClick(View view)
    {
        if(view == cancelButton) {
            showing = false;
            // The cancel button lives in rootView, so it can be clicked only while the window is
            // attached.
            windowManager.removeView(rootView);
            if(listener != null) {
                listener.onAction(2);
            }
        } else if(view == confirmButton && listener != null) {
            listener.onAction(5);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // selectedValue is position + 1, giving 1-12: 1-9 for the digit keys, 10 for the left key,
        // 11 for the 0 key and 12 for the right key.
        byte offset = 1;
        selectedValue = position + offset;
        if(listener == null) {
            return;
        }

        int selectedValue = this.selectedValue;

        // Digit keys, 0 included, send action 1; the left key (10) sends 3 and the right key (12)
        // sends 4. For example, position 10 gives selectedValue 11 and therefore action 1.
        if(selectedValue != 10) {
            if(selectedValue != 12) {
                listener.onAction(offset);
            } else {
                listener.onAction(offset + 3);
            }
        } else {
            listener.onAction(offset + 2);
        }
    }
}
