/*
 * Offers a photo-source picker and a confirmation prompt for changing a picture, each built as an
 * AlertDialog on a caller-supplied Activity. BottomDialog shows a full-width sheet whose three
 * rows go to onClick. For the camera and gallery rows, onClick requests runtime permissions
 * through the Permisssion base class and, once they are granted, either starts the camera writing
 * to fileUri or opens the gallery through PhotoUtils with the matching request code. Dialog shows
 * the photo text and, on confirm, opens Change_pho_one with that text. The dialog field is
 * assigned only in BottomDialog, so onClick depends on that method having run first.
 */
package com.renvarex.ypzz.utils.Dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.renvarex.ypzz.Personal_center.Update_photo.Change_pho_one;
import com.renvarex.ypzz.R;
import com.renvarex.ypzz.Interface_Nice.RequestPermissionCallBack;
import com.renvarex.ypzz.utils.CircleImg.CircleImageView;
import com.renvarex.ypzz.utils.PhotoUtils;

import java.io.File;

/**
 * Describe： <选择相机或者相册的dialog></>
 */
public class Dialog_more extends Permisssion implements View.OnClickListener {
    @InjectView(R.id.xiangji_lay)
    LinearLayout xiangjiLay;
    @InjectView(R.id.xiangce_lay)
    LinearLayout xiangceLay;
    @InjectView(R.id.quxiao_lay)
    LinearLayout quxiaoLay;
    Dialog dialog;
    /**
     * These request codes are handed to PhotoUtils so the activity's result handler can tell a
     * camera return (0xa1, 161) from a gallery return (0xa0, 160).
     */
    public static final int CODE_CAMERA_REQUEST = 0xa1;
    public static final int CODE_GALLERY_REQUEST = 0xa0;

    public static final int CODE_RESULT_REQUEST = 0xa2;
    public Uri imageUri;  //原图
    public Uri cropImageUri; // 裁剪图
    /**
     * The camera writes its full-size shot to photo.jpg at the root of external storage, and this
     * path is fixed when the object is built.
     */
    public File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");   //原图路径
    public File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");

    CircleImageView headImg;  //  调用接口传进来的头像显示处

    String photo;   //  获取需要更换的图片

    Activity activity;

    /**
     * Each constructor fills only one of headImg and photo and leaves the other null, so use the
     * String constructor before calling Dialog(), which reads photo.
     */
    public Dialog_more(Activity activity, CircleImageView headImg) {
        this.activity = activity;
        this.headImg = headImg;
    }

    public Dialog_more(Activity activity, String photo) {
        this.activity = activity;
        this.photo = photo;
    }
    // 提示信息dialog
    public void Dialog() {

        View customDialog = activity.getLayoutInflater().inflate(R.layout.photo_dolag, null);

        TextView text_tv_pho = (TextView) customDialog.findViewById(R.id.text_tv_pho);
        text_tv_pho.setText(photo);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        final Dialog dlog = builder.create();
        dlog.show();

        customDialog.findViewById(R.id.quxiao_q).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlog.dismiss();
            }
        });
        // 确认
        customDialog.findViewById(R.id.quding_que).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, Change_pho_one.class);
                intent.putExtra("photo", photo);
                activity.startActivity(intent);
            }
        });

        // The custom view replaces the window content only after show(), because AlertDialog
        // builds its own content when first shown and would otherwise cover it.
        dlog.getWindow().setContentView(customDialog);
    }
    // 底部dialog
    public void BottomDialog() {
        View fenxiang = activity.getLayoutInflater().inflate(R.layout.dialog_photo, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialog = builder.create();
        // Taps outside the sheet leave it open, so it closes through its rows or the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);

        fenxiang.findViewById(R.id.xiangji_lay).setOnClickListener(this);
        fenxiang.findViewById(R.id.xiangce_lay).setOnClickListener(this);
        fenxiang.findViewById(R.id.quxiao_lay).setOnClickListener(this);

        // Anchors the sheet to the bottom of the screen and sets its width to the display width in
        // pixels, for example 1080 on a screen 1080 pixels wide, so it spans edge to edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = activity.getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    @Override
    @OnClick({R.id.xiangji_lay, R.id.xiangce_lay, R.id.quxiao_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xiangji_lay:
                // The camera row asks for both CAMERA and READ_EXTERNAL_STORAGE, and capture runs
                // only inside granted(), so a refusal ends at the toast.
                requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        if (hasSdcard()) {  //判断设备是否有SD卡
                            imageUri = Uri.fromFile(fileUri);    //调用系统相机拍照所用的图片的路径，将拍照后的图片接收过来
                            //通过FileProvider创建一个content类型的Uri，进行封装
                            if (Build.VERSION.SDK_INT >= 24) {
                                imageUri = FileProvider.getUriForFile(activity, "com.renvarex.ypzz.fileprovider", fileUri);
                            }
                            PhotoUtils.takePicture(activity, imageUri, CODE_CAMERA_REQUEST);
                        } else {
                            Toast.makeText(activity, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                            Log.e("asd", "设备没有SD卡");
                        }
                    }

                    @Override
                    public void denied() {
                        //用户拒绝后的操作
                        Toast.makeText(activity, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
                    }
                });
                // Dismissal follows the request call and does not wait for either callback.
                dialog.dismiss();
                break;
            case R.id.xiangce_lay:
                requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new RequestPermissionCallBack() {
                    @Override
                    public void granted() {
                        PhotoUtils.openPic(activity, CODE_GALLERY_REQUEST);
                    }

                    @Override
                    public void denied() {
                        Toast.makeText(activity, "部分权限获取失败，正常功能受到影响", Toast.LENGTH_LONG).show();
                    }
                });
                dialog.dismiss();
                break;
            case R.id.quxiao_lay:
                dialog.dismiss();
                break;
        }
    }
    private void showImages(Bitmap bitmap) {
        headImg.setImageBitmap(bitmap);
    }
    /**
     * 判断sdCard是否可用
     */
    public static boolean hasSdcard() {
        // Only the fully mounted state counts, so a read-only or unmounted card returns false and
        // sends the camera path to the no-card toast.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
