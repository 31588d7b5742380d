/*
 * Finds a phone number for a contact picked through a result Intent. goCode takes the Intent's Uri
 * and passes it to getPhoneContacts. That method reads the display name and _ID from the first row
 * of the Uri. It then queries the phone data table for rows with that contact ID and returns the
 * last number found. sendSMS opens the system's SMS compose screen for a number with a prefilled
 * body.
 */
package com.renvarex.ypzz.utils.Family_goCode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

public class F_goCode
{

    Activity activity;
    public F_goCode(Activity activity)
    {
        this.activity = activity;
    }
    public void goCode(Intent data)
    {
        // A null Intent would throw here, outside the try block below.
        Uri result = data.getData();
        getPhoneContacts(result);

    }


    //获取联系人
    public String getPhoneContacts(Uri result){
        // phoneNum stays "" when the contact row is missing, the contact has no phone rows, or the
        // query throws.
        Cursor cursor = null;
        String phoneNum="";
        try { //获得联系人
             cursor = activity.getContentResolver().query(result, null, null, null, null);
            if(cursor.moveToNext()){
                //获取联系人的姓名
                String phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // _ID of this row is used as CONTACT_ID to find the contact's phone entries.
                String phoneID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Log.d("phone","phoneName&&phoneNumber=="+phoneName+"-----"+phoneID);
                // The contact ID is concatenated into the selection string rather than bound as an
                // argument.
                Cursor c = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"="+phoneID,
                        null,
                        null);
                //条件为联系人ID
                while (c.moveToNext()){
                    // Each row overwrites phoneNum, so a contact with three numbers yields the
                    // third.
                    phoneNum = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    Log.d("phone","phoneNumber=="+phoneNum);

                }
                // The inner cursor is closed only on the normal path; if reading it throws, only
                // the outer cursor is closed in finally.
                c.close();
            }else
            {
                Toast.makeText(activity, "找不到该联系人", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return phoneNum;
    }




    private void sendSMS(String phoneNum,String smsBody) {

        Log.d("phone","sendSMS(String phoneNum, String smsBody)=="+phoneNum);
        // The smsto scheme with ACTION_SENDTO makes the target a messaging app, and the body is
        // passed in the sms_body extra.
        Uri smsToUri = Uri.parse("smsto:"+phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smsBody);
        activity.startActivity(intent);

    }
}
