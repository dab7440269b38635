/*
 * Binds the settings fragment's views. bind looks up the change-password image and text by id,
 * stores them on the target and attaches a ChangePswClickListener to the image. unbind clears both
 * fields.
 */
package com.cydedor.crewapproval.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cydedor.crewapproval.R;

public class SetFragment$$ViewBinder<T extends SetFragment> implements ViewBinder<T>
{
    public void bind(final Finder finder, final T target, Object source)
    {
        // ImageView field 'mChangePswImg' and method 'onClick'
        View view = (View) finder.findRequiredView(source, R.id.changePswImgId, "field 'mChangePswImg' and method 'onClick'");
        target.mChangePswImg = finder.<ImageView>castView(view, R.id.changePswImgId, "field 'mChangePswImg'");
        // findRequiredView throws when the id is absent, so a listener is attached only to a found
        // view.
        view.setOnClickListener(new ChangePswClickListener((SetFragment$$ViewBinder) this, (SetFragment) target));

        // TextView field 'mChangePswTxt'
        view = finder.findRequiredView(source, R.id.changePswTxtId, "field 'mChangePswTxt'");
        target.mChangePswTxt = finder.<TextView>castView(view, R.id.changePswTxtId, "field 'mChangePswTxt'");
    }

    public void unbind(T target)
    {
        // The image's click listener is left in place; only the fragment's references are dropped.
        target.mChangePswImg = null;
        target.mChangePswTxt = null;
    }
}
