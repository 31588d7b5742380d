/*
 * First page of profile set-up. The user picks a head image through Dialog_more's bottom dialog
 * and types a nickname; the next button then passes both to Person_Sex and closes this screen.
 * Dialog_more starts the camera or gallery, and permission results must be forwarded to it.
 * onActivityResult turns the returned picture into a file path in imgurl. imgurl also serves as
 * the check that an image was chosen.
 */
package com.renvarex.ypzz.Personal_center;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvarex.ypzz.BaseActivity;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.Dialog.Dialog_more;
import com.renvarex.ypzz.utils.ToastMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * First step of the profile set-up: a head image (camera or gallery) and a nickname, handed on to Person_Sex.
 */
public class Personal_headImg extends BaseActivity implements View.OnClickListener {
    CircleImageView headImg;
    EditText nickEd;
    Dialog_more dialogMore;
    /**
     * Empty until a picture is accepted; while it is empty, the next step is blocked.
     */
    String imgurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_personal_head_img);
        ((TextView) findViewById(R.id.mingzi_title)).setText("基础信息");
        headImg = (CircleImageView) findViewById(R.id.head_img);
        nickEd = (EditText) findViewById(R.id.nickname_ed);
        // Holds the image view and supplies fileUri and fileCropUri, the files that
        // onActivityResult reads back.
        dialogMore = new Dialog_more(this, headImg);
        findViewById(R.id.back_go).setOnClickListener(this);
        headImg.setOnClickListener(this);
        findViewById(R.id.next_page).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_go: finish(); break;
            case R.id.head_img: dialogMore.BottomDialog(); break;
            case R.id.next_page:
                // The text is trimmed, so a nickname made only of spaces counts as empty.
                String nick = nickEd.getText().toString().trim();
                if (imgurl.equals("")) {
                    ToastMessage.ToastMesages(this, "请选择头像");
                } else if (nick.equals("")) {
                    ToastMessage.ToastMesages(this, "请输入昵称");
                } else {
                    Intent intent = new Intent(this, Person_Sex.class);
                    // The receiving screen has to read these exact extra keys, including the
                    // "nackname" spelling.
                    intent.putExtra("nackname", nick);
                    intent.putExtra("imgurl", imgurl);
                    startActivity(intent);
                    // finish removes this page from the back stack, so pressing back on the next
                    // step does not return here.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that Dialog_more receives the answer to the permission request it made.
        dialogMore.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) return;
        // A camera shot is read from fileUri. A gallery pick is content rather than a plain path,
        // so it is first copied into fileCropUri so that it can be decoded as a file.
        File file = dialogMore.fileUri;
        if (requestCode == Dialog_more.CODE_GALLERY_REQUEST && data != null && data.getData() != null) {
            file = dialogMore.fileCropUri;
            // try-with-resources closes both streams even when the copy fails. read returns -1 at
            // the end of the stream, which ends the loop.
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            } catch (Exception e) {
                // On any copy error the toast is shown, and imgurl keeps its earlier value.
                ToastMessage.ToastMesages(this, "图片读取失败");
                return;
            }
        } else if (requestCode != Dialog_more.CODE_CAMERA_REQUEST) {
            // Any other request code did not come from this screen's picks and is ignored.
            return;
        }
        imgurl = file.getPath();
        // decodeFile returns null for a file it cannot decode, which leaves the image view blank
        // while imgurl is still set.
        headImg.setImageBitmap(BitmapFactory.decodeFile(imgurl));
    }
}
