/*
 * Binds the views of an Add_Body_Tofamly screen to its fields and routes their clicks to its one
 * onClick handler. inject looks up each view by id through the finder and casts it to the field's
 * type. For the back button, the phone-book row and the add button, it also attaches a listener
 * that passes the clicked view to target.onClick, which switches on the view id. reset nulls the
 * same six fields so the target no longer holds the views.
 */
package com.renvarex.ypzz.family.Add_bodyto_famly;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;

public class Add_Body_Tofamly$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Add_Body_Tofamly target, Object source) {
    View view;
    // The description names the field and method that need this id, for the message ButterKnife
    // gives if the layout lacks the view.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.add_nickname_et, "field 'addNicknameEt'");
    target.addNicknameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_phone_et, "field 'addPhoneEt'");
    target.addPhoneEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.add_phoneBook_lay, "field 'addPhoneBookLay' and method 'onClick'");
    target.addPhoneBookLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_body, "field 'addBody' and method 'onClick'");
    target.addBody = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(Add_Body_Tofamly target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.addNicknameEt = null;
    target.addPhoneEt = null;
    target.addPhoneBookLay = null;
    target.addBody = null;
  }
}
