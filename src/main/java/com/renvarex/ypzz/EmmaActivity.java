/*
 * Hosts three tab fragments in one container and switches between them with a bottom bar of three
 * clickable layouts. Selecting a tab first resets every tab icon and label to the unselected look.
 * It then hides every fragment that exists, and either adds the chosen fragment under its tag on
 * first use or shows the existing one. The fragment fields are shared state between the selection,
 * hide and restore steps, so each fragment is created at most once per activity instance. On
 * restart a stored counter can open a feedback dialog, and activity results are passed on to the
 * Umeng share SDK.
 */
package com.renvarex.ypzz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.My_activity.My_Fragment;
import com.renvarex.ypzz.Setting.FeedBack;
import com.renvarex.ypzz.ZiXun_Activity.Zixu_Fragment;
import com.renvarex.ypzz.family.Family_Fragment;
import com.renvarex.ypzz.utils.MyView.CompatActivity;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.umeng.socialize.UMShareAPI;

public class EmmaActivity extends CompatActivity {
    @InjectView(R.id.emma_lay)
    LinearLayout emmaLay;
    @InjectView(R.id.bottom_zixun_img)
    ImageView bottomZixunImg;
    @InjectView(R.id.bpttom_zixun_tv)
    TextView bpttomZixunTv;
    @InjectView(R.id.zixun_lay)
    LinearLayout zixunLay;
    @InjectView(R.id.bottom_famly_img)
    ImageView bottomFamlyImg;
    @InjectView(R.id.bpttom_famly_tv)
    TextView bpttomFamlyTv;
    @InjectView(R.id.famly_lay)
    LinearLayout famlyLay;
    @InjectView(R.id.bottom_my_img)
    ImageView bottomMyImg;
    @InjectView(R.id.bpttom_my_tv)
    TextView bpttomMyTv;
    @InjectView(R.id.my_lay)
    LinearLayout myLay;

    /**
     * Obtained in onCreate before any tab switch. Every transaction in this class comes from it.
     */
    private FragmentManager fragmentManager;

    /**
     * Reassigned on each tab switch. A transaction is committed once, so a new one is begun every
     * time.
     */
    FragmentTransaction transaction;

    /**
     * Null until first shown or found by tag. hideFragments skips null entries, so an unused tab
     * costs nothing.
     */
    Zixu_Fragment zixuFragment;
    Family_Fragment familyFragment;
    My_Fragment myFragment;

    Dialog dialog;

    /**
     * Tab index taken from the launching intent: 0, 1 or 2 selects a tab. When the extra is absent
     * it defaults to 0.
     */
    int smcode;


    @Override
    protected int fragmentLayoutId() {
        // The activity sets its layout itself in onCreate via setContentView, and this override
        // returns 0.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emma);
        ButterKnife.inject(this);

        fragmentManager = getSupportFragmentManager();
        // After a restore the fragment manager has brought the tabs back; they are found by tag.
        zixuFragment = (Zixu_Fragment) fragmentManager.findFragmentByTag("zixu");
        familyFragment = (Family_Fragment) fragmentManager.findFragmentByTag("family");
        myFragment = (My_Fragment) fragmentManager.findFragmentByTag("my");
        // The tab lookups above must run before this selection, so a restored fragment is shown
        // rather than added a second time.
        smcode = getIntent().getIntExtra("smcode",0);
        SetselectFragment(smcode);


    }

    /**
     * Only 0, 1 and 2 have a case. Any other index clears all tab colours, but the transaction
     * holding the hides is never committed, so the fragments stay as they were.
     */
    private void SetselectFragment(int i) {
        clearSelectColor();
        transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment before showing one leaves at most one tab visible. For
        // example, going from tab 0 to tab 2 hides the consult fragment and adds or shows the
        // other.
        hideFragments(transaction);
        switch (i) {
            case 0:
                bottomZixunImg.setImageResource(R.mipmap.zixun_bottom_yes);
                bpttomZixunTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                if (null == zixuFragment) {
                    zixuFragment = new Zixu_Fragment();
                    // The tag here must match the one used in onCreate's findFragmentByTag, or a
                    // restored fragment would not be found and a duplicate would be added.
                    transaction.add(R.id.emma_lay, zixuFragment, "zixu");
                } else {
                    transaction.show(zixuFragment);
                }
                transaction.commit();
                break;
            case 1:
                bottomFamlyImg.setImageResource(R.mipmap.family_bottom_yes);
                bpttomFamlyTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                if (null == familyFragment) {
                    familyFragment = new Family_Fragment();
                    transaction.add(R.id.emma_lay, familyFragment, "family");
                } else {
                    transaction.show(familyFragment);
                }
                transaction.commit();
                break;
            case 2:
                bottomMyImg.setImageResource(R.mipmap.my_bottom_yse);
                bpttomMyTv.setTextColor(getResources().getColor(R.color.qunjuLan));
                if (null == myFragment) {
                    myFragment = new My_Fragment();
                    transaction.add(R.id.emma_lay, myFragment, "my");
                } else {
                    transaction.show(myFragment);
                }
                transaction.commit();
                break;
        }
    }

    /**
     * Sets all three icons and labels to the unselected image and colour. The caller then
     * recolours just the chosen tab.
     */
    private void clearSelectColor() {
        bottomZixunImg.setImageResource(R.mipmap.zixun_bottom_no);
        bottomFamlyImg.setImageResource(R.mipmap.family_bottom_no);
        bottomMyImg.setImageResource(R.mipmap.my_bottom_no);

        bpttomZixunTv.setTextColor(getResources().getColor(R.color.tblack));
        bpttomFamlyTv.setTextColor(getResources().getColor(R.color.tblack));
        bpttomMyTv.setTextColor(getResources().getColor(R.color.tblack));
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (null != zixuFragment) {
            transaction.hide(zixuFragment);
        }
        if (null != familyFragment) {
            transaction.hide(familyFragment);
        }
        if (null != myFragment) {
            transaction.hide(myFragment);
        }
    }

    /**
     * The listener wiring is done by the view injector. This method maps each container id to its
     * tab index.
     */
    @OnClick({R.id.zixun_lay, R.id.famly_lay, R.id.my_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zixun_lay:
                SetselectFragment(0);
                break;
            case R.id.famly_lay:
                SetselectFragment(1);
                break;
            case R.id.my_lay:
                SetselectFragment(2);
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads a stored counter. The dialog appears only when it equals exactly 3.
        int gameId = Fa_or_Qu.getGameId(this);
        if(gameId ==3){
            showGuli();
            // Storing 4 means later restarts skip the dialog unless the stored value becomes 3
            // again.
            gameId ++;
            Fa_or_Qu.setGameId(this,gameId);
        }

    }



    /**
     * Builds a two-button dialog: one button opens the FeedBack screen, the other just closes.
     * Both dismiss the dialog held in the field.
     */
    private void showGuli() {
        View fenxiang = getLayoutInflater().inflate(R.layout.coustor_window,null,false);
        dialog = new Dialog(this, R.style.NobackDialog);
        // Tapping outside does not close the dialog, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        // requestWindowFeature has to be called before show, so this order cannot be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set on the window after show, and the button lookups below search
        // the inflated view, not the dialog.
        window.setContentView(fenxiang);

        LinearLayout tucao_lay = (LinearLayout) fenxiang.findViewById(R.id.tucao_lay);
        tucao_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EmmaActivity.this, FeedBack.class));
                dialog.dismiss();
            }
        });
        LinearLayout wushi_lay = (LinearLayout) fenxiang.findViewById(R.id.wushi_lay);
        wushi_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands every result to Umeng's share API so share or login flows started from the tab
        // fragments can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
