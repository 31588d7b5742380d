/*
 * Binds the views of the change-phone screen. Each view is looked up by id in the source and
 * stored in a package-visible field of the activity, and the back row and the submit button are
 * wired to the activity's onClick. reset sets the same five fields to null so the activity stops
 * referring to its views. inject can only succeed once the layout is already in the source,
 * because findRequiredView searches views that already exist.
 */
package com.renvarex.ypzz.Personal_center.Update_photo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Change_pho_one$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.renvarex.ypzz.Personal_center.Update_photo.Change_pho_one target, Object source) {
        View view;
        // The description string names the field and method, so a failed lookup reports which
        // binding had no matching view.
        view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
        target.backGo = (LinearLayout) view;
        // Both clickable views forward to the same target.onClick, so the activity tells them
        // apart by view id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
        target.mingziTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.photo_tv, "field 'photoTv'");
        target.photoTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.new_photo, "field 'newPhoto'");
        target.newPhoto = (EditText) view;
        view = finder.findRequiredView(source, R.id.change_new_pho, "field 'changeNewPho' and method 'onClick'");
        target.changeNewPho = (Button) view;
        // Like the back row, this button calls target.onClick with itself as the argument.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears exactly the fields inject assigned, leaving the activity with no view references.
     */
    public static void reset(com.renvarex.ypzz.Personal_center.Update_photo.Change_pho_one target) {
        target.backGo = null;
        target.mingziTitle = null;
        target.photoTv = null;
        target.newPhoto = null;
        target.changeNewPho = null;
    }
}
