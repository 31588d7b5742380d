/*
 * Binds nine views of a Waiting_addbody screen to its fields by id and forwards clicks on five of
 * them to target.onClick, which dispatches by view id. The clickable views are the back button,
 * the settings row and the f_phone, f_code and f_weixin rows. Each view is cast to its field's
 * type as it is assigned. reset nulls all nine fields again.
 */
package com.renvarex.ypzz.family.Add_bodyto_famly;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;

public class Waiting_addbody$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Waiting_addbody target, Object source) {
    View view;
    // Each description names the field and, where bound, the click method, for ButterKnife's
    // message if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.back_go, "field 'backGo' and method 'onClick'");
    target.backGo = (LinearLayout) view;
    // The listener captures the final target and passes the clicked view through, so one activity
    // method handles all five click ids.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views with no click binding are assigned straight from the lookup, with no listener.
    target.mingziTitle = (TextView) finder.findRequiredView(source, R.id.mingzi_title, "field 'mingziTitle'");
    view = finder.findRequiredView(source, R.id.famly_setting_lay, "field 'famlySettingLay' and method 'onClick'");
    target.famlySettingLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ageainMessageImg = (CircleImageView) finder.findRequiredView(source, R.id.ageain_message_img, "field 'ageainMessageImg'");
    view = finder.findRequiredView(source, R.id.bodr_nickname_tv, "field 'bodrNicknameTv'");
    target.bodrNicknameTv = (TextView) view;
    // The field keeps its underscore name, and the description repeats it as written.
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv'");
    target.nickname_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.f_phone_lay, "field 'fPhoneLay' and method 'onClick'");
    target.fPhoneLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.f_code_lay, "field 'fCodeLay' and method 'onClick'");
    target.fCodeLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.f_weixin_lay, "field 'fWeixinLay' and method 'onClick'");
    target.fWeixinLay = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset must clear every field that inject sets; a field set only in inject would stay
   * referenced after reset.
   */
  public static void reset(Waiting_addbody target) {
    target.backGo = null;
    target.mingziTitle = null;
    target.famlySettingLay = null;
    target.ageainMessageImg = null;
    target.bodrNicknameTv = null;
    target.nickname_tv = null;
    target.fPhoneLay = null;
    target.fCodeLay = null;
    target.fWeixinLay = null;
  }
}
