/*
 * Lets the user enter a nickname and a phone number, typed or picked from contacts, confirm them
 * in a dialog, and send an invitation through getFamily_inMessage.dealInviteMessage_x. onCreate
 * reads mefamily, familyId and the user id. onClick then either closes the screen, opens the
 * contact picker or shows the confirmation dialog. Confirming sends the request with add_F_Body as
 * its callback; on code 200 that callback opens Waiting_addbody with the same name, phone and
 * family extras, and it finishes this screen in either case.
 */
package com.renvarex.ypzz.family.Add_bodyto_famly;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.GetMessage.Family_In.getFamily_inMessage;
import com.renvarex.ypzz.Interface_Retrofit_this.Igetobject_all;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.MyView.PhoneNumberTextWatcher;
import com.renvarex.ypzz.utils.ToastMessage;
import com.renvarex.ypzz.utils.get_first_message.Fa_or_Qu;
import com.renvarex.ypzz.utils.yz_photo.Log_xutil;
import com.renvarex.ypzz.utils.yz_photo.YanZheng_photo;

public class Add_Body_Tofamly extends BaseActivity {
    @InjectView(R.id.back_go)
    LinearLayout backGo;
    @InjectView(R.id.mingzi_title)
    TextView mingziTitle;
    @InjectView(R.id.add_nickname_et)
    EditText addNicknameEt;
    @InjectView(R.id.add_phone_et)
    EditText addPhoneEt;
    @InjectView(R.id.add_phoneBook_lay)
    LinearLayout addPhoneBookLay;
    @InjectView(R.id.add_body)
    TextView addBody;
    /**
     * Request code passed to the contact picker; onActivityResult writes a number into the phone
     * field only when its requestCode is 202.
     */
    int requestCode = 202;
    /**
     * mefamily and familyId come from the launching intent with 0 as the default and are forwarded
     * unchanged to Waiting_addbody.
     */
    int mefamily=0;
    int familyId=0;
    int userId = 0;
    getFamily_inMessage getFamilyInMessage;
    CircleImageView ageain_message_img;
    TextView quxiao_tv;
    TextView queing_tv;
    TextView body_phone_tv,body_nickname_tv;
    Dialog dialog;
    /**
     * Handles the reply to the invite request; the JSON is expected to carry both "code" and
     * "msg", and both are read before the branch.
     */
    Igetobject_all add_F_Body = new Igetobject_all() {
        @Override
        public void getObjectall(JsonObject jsonObject) {
            Log_xutil.i("添加人==》" + jsonObject.toString());
            int code = jsonObject.get("code").getAsInt();
            String msg = jsonObject.get("msg").getAsString();
            // Only code 200 opens the waiting screen; any other code just shows msg. The name and
            // phone are read again from the fields here, not taken from the values that were sent.
            if (code == 200) {
                Intent intent=new Intent(Add_Body_Tofamly.this,Waiting_addbody.class);
                intent.putExtra("nickName",getName());
                intent.putExtra("phonex",getPhoto());
                intent.putExtra("mefamily",mefamily);
                intent.putExtra("familyId",familyId);
                startActivity(intent);
                ToastMessage.ToastMesages(Add_Body_Tofamly.this, msg);
            } else {
                ToastMessage.ToastMesages(Add_Body_Tofamly.this, msg);
            }
            // dialog is the one built by the latest againMessage call, which runs before any
            // request is sent; finish closes this screen on success and on failure alike.
            dialog.dismiss();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_add__body__tofamly);
        ButterKnife.inject(this);
        getIntents();
        addBody.setVisibility(View.VISIBLE);
        // The id string from Fa_or_Qu.f_uId must parse as an int, or parseInt throws
        // NumberFormatException.
        userId = Integer.parseInt(Fa_or_Qu.f_uId(Add_Body_Tofamly.this));
        getFamilyInMessage = new getFamily_inMessage(Add_Body_Tofamly.this);

        // getPhoto strips spaces before validating, so any spaces in the field text never reach
        // the request.
        set13EtCuser();
    }
    private void getIntents() {
        Intent intent = getIntent();
        mefamily=intent.getIntExtra("mefamily",0);
        familyId=intent.getIntExtra("familyId",0);
    }
    private void set13EtCuser() {
        addPhoneEt.addTextChangedListener(new PhoneNumberTextWatcher(addPhoneEt));
    }

    @OnClick({R.id.back_go, R.id.add_phoneBook_lay, R.id.add_body})
    public void onClick(View view) {
        // Views whose id matches none of the three cases are ignored.
        switch (view.getId()) {
            case R.id.back_go:
                finish();
                break;
            case R.id.add_phoneBook_lay:
                OpenPhoneBook();
                break;
            case R.id.add_body:
                againMessage();
                break;
        }
    }

    private void OpenPhoneBook() {
        // Opens the system contact picker; the chosen contact returns through onActivityResult
        // tagged with 202.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), requestCode);
    }

    private void againMessage() {
        // A new dialog is built on each press of the add button, and it replaces the dialog field
        // that add_F_Body later dismisses.
        View fenxiang = getLayoutInflater().inflate(R.layout.again_message, null, false);
        dialog = new Dialog(Add_Body_Tofamly.this, R.style.NobackDialog);
        // Touching outside does not close it; only quxiao_tv or the request callback dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // requestWindowFeature has to come before show(), and the content view is then set on the
        // shown window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        ageain_message_img = (CircleImageView) fenxiang.findViewById(R.id.ageain_message_img);
        body_phone_tv = (TextView) fenxiang.findViewById(R.id.body_phone_tv);
        quxiao_tv = (TextView) fenxiang.findViewById(R.id.quxiao_tv);
        queing_tv = (TextView) fenxiang.findViewById(R.id.queing_tv);
        body_nickname_tv= (TextView) fenxiang.findViewById(R.id.body_nickname_tv);
        Fa_or_Qu.f_uHeadImg(Add_Body_Tofamly.this);
        body_nickname_tv.setText(""+getName());
        body_phone_tv.setText(getPhoto());
        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        queing_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends phone, user id and name with add_F_Body as the result handler; a phone
                // that failed validation goes as "".
                getFamilyInMessage.dealInviteMessage_x(getPhoto(), userId,getName(), add_F_Body);
                // Clearing the listener after the first tap stops a second invite from this
                // dialog; cancelling and pressing add again builds a new dialog with a fresh
                // listener.
                queing_tv.setOnClickListener(null);
            }
        });
    }

    public String getPhoto() {
        // Example: the text " 138 1234 5678 " is trimmed, then stripped to "13812345678", which
        // yz_p then checks; if the check fails, "" is returned.
        String phx = addPhoneEt.getText().toString().trim();
        String ph = deleteCharString0(phx, ' ');
        Log_xutil.i("phone_phone==>" + ph);
        // A new validator is created on each call, and getPhoto is called from three places: the
        // dialog text, the request and the success intent.
        YanZheng_photo yanZheng_photo = new YanZheng_photo(Add_Body_Tofamly.this);
        if (!yanZheng_photo.yz_p(ph)) {
            ph = "";
        }
        return ph;
    }

    public String getName() {
        return addNicknameEt.getText().toString().trim();
    }

    /**
     * Copies sourceString char by char, skipping every chElemData. Example: ("1 2 3", ' ') returns
     * "123", and an empty input returns "".
     */
    public String deleteCharString0(String sourceString, char chElemData) {
        String deleteString = "";
        for (int i = 0; i < sourceString.length(); i++) {
            if (sourceString.charAt(i) != chElemData) {
                deleteString = deleteString + sourceString.charAt(i);
            }
        }
        return deleteString;
    }

    //拿到联系人名字和手机号码
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        // Only a completed pick is handled; a cancelled pick leaves the phone field as it was.
        if (resultCode == RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            // The first query reads the picked contact's row for its _ID, which then selects that
            // contact's phone rows in the second query.
            Cursor cursor = contentResolver.query(contactData, null, null, null, null);
            cursor.moveToFirst();
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);
            // Each phone row overwrites the field, so a contact with several numbers ends with the
            // last row's number.
            while (phone.moveToNext()) {
                cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // This requestCode is the method parameter, which shadows the field; only 202
                // writes the number.
                switch (requestCode) {
                    case 202:
                        addPhoneEt.setText(usernumber);
                        break;

                }
            }
            // Both cursors are closed after the loop.
            phone.close();
            cursor.close();
        }
    }
}
