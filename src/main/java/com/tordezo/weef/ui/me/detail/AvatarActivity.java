/*
 * Shows the user's current avatar and lets them replace it with a camera shot or a gallery pick,
 * each followed by a crop. The toolbar's right button opens a selection dialog whose callbacks go
 * to checkPermission. That method either launches the camera or picker at once or asks for camera
 * and storage access, and the answer is stored in flags that onResume acts on. onActivityResult
 * chains the steps by request code: capture or pick starts the crop, and the crop result is shown
 * in rivHead and its file path handed to whichever static presenter was set through setPresenter
 * before the activity started.
 */
package com.tordezo.weef.ui.me.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordezo.baselib.image.GlideUtil;
import com.tordezo.baselib.util.SystemAppUtil;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.constant.Constant;
import com.tordezo.weef.ui.dialog.CenterConfirmDialogFragment;
import com.tordezo.weef.ui.dialog.PhotoSelectDialogFragment;
import com.tordezo.weef.ui.me.MePresenter;
import com.tordezo.weef.utils.PhotoUtil;
import com.tordezo.weef.view.CompatToolbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AvatarActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to run capture
     * or pick, then crop, in order. currentFlag also holds one of the first two to remember which
     * source the user chose.
     */
    public static final int FLAG_TAKE_PHOTO = 1001;
    public static final int FLAG_CHOOSE_PHOTO = 1002;
    public static final int FLAG_CROP_PHOTO = 1003;
    private static final String TAG = "AvatarActivity";

    @BindView(R.id.ibn_toolbarLeft)
    ImageButton ibnToolbarLeft;
    @BindView(R.id.tv_toolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibn_toolbarRight)
    ImageButton ibnToolbarRight;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.riv_head)
    ImageView rivHead;

    /**
     * Static so a caller can inject one before startAvatarActivity; onActivityResult prefers
     * personalDetailPresenter and falls back to mePresenter only when the first is null, and
     * nothing here clears either.
     */
    private static PersonalDetailPresenter personalDetailPresenter;
    private static MePresenter mePresenter;
    /**
     * Shares the value 1001 with FLAG_TAKE_PHOTO without clashing, because permission answers
     * arrive through onRequestPermissionsResult rather than onActivityResult.
     */
    private static final int PERMISSION_CODE = 1001;


    /**
     * Both must be granted before camera or gallery opens; onRequestPermissionsResult checks
     * every entry.
     */
    String[] per = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Guards showSetTip so a second settings dialog isn't stacked over one already showing; both
     * dialog buttons reset it.
     */
    private boolean showSetDialog = false;
    boolean setPermission = false;
    /**
     * Per-call tallies for checkPermission; permissionGranted is zeroed at the end of every call,
     * permissionRationale only when it triggers the settings tip.
     */
    private int permissionGranted = 0;
    private int permissionRationale = 0;
    /**
     * Set by onRequestPermissionsResult and consumed, then cleared, by onResume, which does the
     * actual launch or shows the settings tip.
     */
    private boolean allPermissionGranted = false;
    private boolean hasPermissionDeny = false;
    /**
     * A single fixed crop output file, overwritten by every crop.
     */
    public String cropPath = Constant.PHOTO_FILE_PATH + File.separator + "crop.jpg";
    /**
     * Passed as the camera output name to the dialog and PhotoUtil, and used as the file name
     * onActivityResult looks for under DCIM.
     */
    public static String PHOTO_NAME = "avatar.jpg";

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        tvToolbarTitle.setText(getResources().getString(R.string.me_check_avatar));
        String avatar = getIntent().getStringExtra("avatar");
        // A null or empty extra falls back to the bundled default drawable; otherwise the URL is
        // loaded through GlideUtil with the same drawable passed along.
        if (TextUtils.isEmpty(avatar)) {
            rivHead.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar));
        } else {
            GlideUtil.set(this, avatar, R.drawable.default_avatar, rivHead, true, 0);
        }
    }

    @Override
    public void initData() {


    }

    @Override
    public void initPresenter() {

    }

    /**
     * Overloads chosen by argument type; each only stores the presenter in its static field.
     */
    public static void setPresenter(PersonalDetailPresenter presenter) {
        personalDetailPresenter = presenter;
    }

    public static void setPresenter(MePresenter presenter) {
        mePresenter = presenter;
    }

    @Override
    public int setLayout(int savedInstanceState) {
        return R.layout.activity_avatar;
    }

    @OnClick({R.id.ibn_toolbarLeft, R.id.ibn_toolbarRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibn_toolbarLeft:
                finish();
                break;
            case R.id.ibn_toolbarRight:
                showPhotoDialog();
                break;
        }
    }

    public void showPhotoDialog() {
        PhotoSelectDialogFragment dialog = PhotoSelectDialogFragment.newInstance(FLAG_TAKE_PHOTO, FLAG_CHOOSE_PHOTO, PHOTO_NAME);
        dialog.setListener(new PhotoSelectDialogFragment.PhotoSelectListener() {
            @Override
            public void takePhoto(int RESULT) {
                checkPermission(RESULT);
            }

            @Override
            public void selectPhoto(int RESULT) {
                checkPermission(RESULT);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The "avatar" extra key must match the one initView reads; a null avatar is allowed and shows
     * the default image.
     */
    public static void startAvatarActivity(Context context, String avatar) {
        Intent intent = new Intent();
        intent.setClass(context, AvatarActivity.class);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    /**
     * Remembers which source, FLAG_TAKE_PHOTO or FLAG_CHOOSE_PHOTO, was requested so onResume can
     * launch it once permission is granted.
     */
    int currentFlag = 0;

    /**
     * Counts the granted entries of per and launches at once only when all are granted. Otherwise,
     * if any missing permission has a rationale pending because the user denied it before, the
     * settings tip is shown instead of asking again; if none has, the system request is made.
     * Example: camera granted and storage never asked gives permissionGranted 1 and
     * permissionRationale 0, so requestPermissions runs.
     */
    private void checkPermission(int RESULT) {
        currentFlag = RESULT;
        for (int i = 0; i < per.length; i++) {
            if (ContextCompat.checkSelfPermission(this, per[i]) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, per[i])) {
                    permissionRationale++;
                    Log.i(TAG, "shouldShowRequestPermissionRationale: false");
                } else {
                    Log.i(TAG, "requestPermissions:");
                }
            } else {

                permissionGranted++;
            }

        }
        if (permissionGranted == per.length && currentFlag == FLAG_TAKE_PHOTO) {
            PhotoUtil.takePhotoForResult(this, FLAG_TAKE_PHOTO, PHOTO_NAME);
        } else if (permissionGranted == per.length && currentFlag == FLAG_CHOOSE_PHOTO) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, FLAG_CHOOSE_PHOTO);
        } else {
            // permissionRationale is reset here so the next call counts from zero;
            // permissionGranted is reset below whichever branch runs.
            if (permissionRationale > 0) {
                permissionRationale = 0;
                showSetTip();
            } else {
                ActivityCompat.requestPermissions(this, per, PERMISSION_CODE);
            }
        }
        permissionGranted = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every requested permission must be granted.
        if (PERMISSION_CODE == requestCode) {
            //拒绝或授予权限
            boolean granted = grantResults.length > 0;
            // An empty grantResults, as when the request is cancelled, leaves granted false and
            // counts as a denial; a single denied entry is enough to fail.
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                Log.i(TAG, "onRequestPermissionsResult: allPermissionGranted");
                allPermissionGranted = true;

            } else {
                // Permission Denied
                hasPermissionDeny = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flags are cleared before acting, so coming back to the activity later doesn't relaunch
        // the camera or picker or repeat the tip.
        if (allPermissionGranted) {//全部权限都允许
            allPermissionGranted = false;
            if (currentFlag == FLAG_TAKE_PHOTO) {
                PhotoUtil.takePhotoForResult(this, FLAG_TAKE_PHOTO, PHOTO_NAME);
            } else if (currentFlag == FLAG_CHOOSE_PHOTO) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, FLAG_CHOOSE_PHOTO);
            }
        } else if (hasPermissionDeny) {
            hasPermissionDeny = false;
            showSetTip();

        }
    }

    /**
     * The positive button opens the app's permission settings page through SystemAppUtil; either
     * button dismisses the dialog and clears showSetDialog.
     */
    public void showSetTip() {
        if (!showSetDialog) {
            CenterConfirmDialogFragment dialog = CenterConfirmDialogFragment.newInstance(R.drawable.dialog_address_book_tip, getResources().getString(R.string.dialog_camera_tip), getResources().getString(R.string.dialog_camera_tip_content), getResources().getString(R.string.set), getResources().getString(R.string.cancel));
            dialog.setSureListener(() -> {
                new SystemAppUtil(this).gotoPermissionPage();
                dialog.dismiss();
                showSetDialog = false;
            });
            dialog.setCancelListener(() -> {
                showSetDialog = false;
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "SetDialog");
            showSetDialog = true;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FLAG_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // The captured photo is expected under the public DCIM directory as
                    // PHOTO_NAME; scanning registers the file with the media store so galleries
                    // can list it.
                    String photoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + PHOTO_NAME;
                    MediaScannerConnection.scanFile(this, new String[]{photoPath}, null, null);
                    PhotoUtil.cropPhotoForResult(this, photoPath, cropPath, FLAG_CROP_PHOTO);
                }
                break;
            case FLAG_CHOOSE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // getImagePath turns the returned content or file URI into a filesystem path
                    // for the crop, and may return an empty string.
                    String path = getImagePath(data.getData());
                    PhotoUtil.cropPhotoForResult(this, path, cropPath, FLAG_CROP_PHOTO);
                }
                break;
            case FLAG_CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    String path;
                    // For these two manufacturer strings the cropped image is read from crop.jpg
                    // at the external storage root rather than from cropPath, and that root path
                    // is what gets uploaded; read errors are only logged, leaving the old image
                    // shown.
                    if (Build.MANUFACTURER.equals("Xiaomi") || Build.MANUFACTURER.equals("samsung")) {//小米或者三星手机
                        Uri uri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/crop.jpg");
                        try {
                            InputStream in = getContentResolver().openInputStream(uri);
                            Bitmap bit = BitmapFactory.decodeStream(in);
                            in.close();
                            rivHead.setImageBitmap(bit);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        path = Environment.getExternalStorageDirectory().getPath() + "/crop.jpg";
                    } else {
                        // path equals cropPath here, so compressBitmapAndSave gets the same file
                        // as source and destination, with 480 and 800 as size arguments; if the
                        // file is missing the image view is left as is, but the path is still
                        // sent.
                        path = Constant.PHOTO_FILE_PATH + File.separator + "crop.jpg";
                        File f = new File(path);
                        if (f.exists()) {
                            Bitmap bitmap;
                            bitmap = PhotoUtil.compressBitmapAndSave(cropPath, path, 480, 800);
                            rivHead.setImageBitmap(bitmap);
                        }
                    }
                    // When neither presenter was set, the new image is shown but no path is sent.
                    if (personalDetailPresenter != null) {
                        personalDetailPresenter.updateAvatar(path);
                    } else if (mePresenter != null) {
                        mePresenter.updateAvatar(path);
                    }
                }
                break;
            default:
                break;

        }

    }

    private String getImagePath(Uri data) {
        if (data == null)
            return "";
        String path;
        Uri imageUri = data;
        String imgString = imageUri.toString();
        if (imgString.length() > 10) {
            imgString = imgString.substring(10, imgString.length());
        } else {
            imgString = "";
        }
        // URIs from the matched gallery package yield an empty path; file URIs return their path
        // directly.
        if (imgString.startsWith("com.sec.android.gallery3d")) {
            path = "";
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            path = imageUri.getPath();
        } else {
            path = parseFilePath(imageUri);
        }
        return path;
    }

    /**
     * Queries the content resolver for the DATA column of the first row; no cursor, no row or no
     * such column each give an empty string. The cursor is closed whenever one is returned.
     */
    private String parseFilePath(Uri data) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(data, filePathColumn, null, null, null);

        if (cursor == null)
            return "";
        String imagePath = "";
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex >= 0) {
                imagePath = cursor.getString(columnIndex);
            }
        }

        cursor.close();
        return imagePath;
    }


}
