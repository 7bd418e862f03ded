/*
 * Drives doctor registration. The user enters a name, picks a post title and supplies three
 * pictures: a qualification certificate and two ID card sides. Tapping a picture stores its slot
 * in pictureIndex and opens a source dialog. The chosen image comes back through onActivityResult
 * and is uploaded at once as a PNG. The picture id returned by the server is written into
 * registerInfo using the same pictureIndex, and its thumbnail replaces the placeholder. Submitting
 * checks the name, the post title and all three ids before ApplyDoctorRegisterTask runs on
 * TaskExecutor.
 */
package com.cydarix.pocketdoc.login.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.EditorView;
import com.cydarix.pocketdoc.connection.HttpHelper;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.enums.PostTitle;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.model.DoctorRegister;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@SuppressLint("ClickableViewAccessibility")
public class ApplyDoctorActivity extends BaseActivity implements OnClickListener {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_applydoctor);
    }

    @Override
    protected void initData() {
        backView.setVisibility(View.VISIBLE);
        titleText.setText("注册医生");
        rightText.setText("注销");
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new ApplyDoctorLogoutListener(this));
    }

    private ImageView qualificationImg;
    private ImageView idCardRightImg;
    private ImageView idCardLeftImg;
    private EditorView nameEditor;
    /**
     * Package-private fields like this one can be reached by the listener and handler classes of
     * this package.
     */
    EditorView positionEditor;
    TextView qualificationText;
    TextView idCardText;
    private Button submitButton;
    /**
     * Index order matches pictureIndex: 0 is the qualification certificate, 1 the right ID card
     * image, 2 the left ID card image.
     */
    private ImageView[] pictureViews;
    /**
     * Set by onClick before the source dialog opens, then read again by uploadPicture and
     * applyPictureId. It must still name the same slot when the upload answer arrives.
     */
    int pictureIndex;

    @Override
    protected void initListener() {
        qualificationImg = (ImageView) findViewById(R.id.mApplyDoctorQualificationImg);
        idCardRightImg = (ImageView) findViewById(R.id.mApplyDoctorIdCardRightImg);
        idCardLeftImg = (ImageView) findViewById(R.id.mApplyDoctorIdCardLeftImg);
        qualificationText = (TextView) findViewById(R.id.mApplyDoctorQualificationTxt);
        idCardText = (TextView) findViewById(R.id.mApplydoctorCardTxt);
        nameEditor = (EditorView) findViewById(R.id.mApplyDoctornameEdt);
        positionEditor = (EditorView) findViewById(R.id.mApplyDoctorPositionEdt);
        // The position field takes no keyboard focus on touch; its touches go to
        // ApplyDoctorTouchListener instead.
        positionEditor.setEditorFocusableInTouchMode(false);
        qualificationImg.setImageResource(R.drawable.ic_send_default);
        idCardRightImg.setImageResource(R.drawable.ic_send_default);
        idCardLeftImg.setImageResource(R.drawable.ic_send_default);
        qualificationImg.setOnClickListener(this);
        idCardRightImg.setOnClickListener(this);
        idCardLeftImg.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.mDoctorApplySubmitBtn);
        submitButton.setOnClickListener(this);
        pictureViews = new ImageView[]{qualificationImg, idCardRightImg, idCardLeftImg};
        positionEditor.getmWidgetEditorEdt().setOnTouchListener(new ApplyDoctorTouchListener(this));
    }

    @Override
    protected void initOther() {
        // Created fresh each time the screen starts; the picture ids and post title gathered later
        // are all kept on this object.
        registerInfo = new DoctorRegister();
    }

    public void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameEditor.getmWidgetEditorEdt().getWindowToken(), 0);
    }

    private PictureType pictureType;


    WeakHandler resultCallback = new ApplyDoctorHandler(this, this);

    /**
     * These request codes tell the picture sources apart in onActivityResult: 0 for
     * ACTION_GET_CONTENT, 1 for the camera, 2 for ACTION_OPEN_DOCUMENT.
     */
    final int cameraRequestCode = 1;

    private final int pickContentRequestCode = 0;// 相册
    private final int openDocumentRequestCode = 2; // 4.4document时候的相册

    /**
     * Only the latest loaded picture is held here; recycleBitmap frees it when the screen is
     * destroyed.
     */
    private Bitmap pictureBitmap = null;
    /**
     * Path the camera image is read from when the camera returns no Intent.
     */
    String cameraImagePath;
    /**
     * Evaluated once when the activity object is built. It is true on Android 4.4 (API 19) and
     * later, where openDocument is available.
     */
    final boolean kitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK is handled; a cancelled or failed pick leaves the slot and registerInfo
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case pickContentRequestCode:
                        if (data != null) {
                            final Uri uri = data.getData();
                            final String[] proj = {
                                    MediaStore.Images.Media.DATA
                            };
                            // Looks up the picked image's file path in the MediaStore DATA column.
                            // If there is no cursor, the column is missing or the result is empty,
                            // imgPath stays null and is passed on as is. A null bitmap then ends
                            // in the retry toast.
                            final Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                            String imgPath = null;
                            if (cursor != null) {
                                final int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (column_index >= 0 && cursor.moveToFirst())
                                    imgPath = cursor.getString(column_index);
                                cursor.close();
                            }
                            pictureBitmap = ImageUtils.loadCorrectedBitmap(imgPath);
                            if (pictureBitmap == null) {
                                ToastUtils.show(this, "请重新上传");
                            } else {
                                uploadPicture(pictureBitmap);
                            }
                        }
                        break;
                    case openDocumentRequestCode:
                        if (data != null) {
                            final Uri uri = data.getData();
                            // On this route FileUtils turns the document Uri into a file path
                            // instead of querying MediaStore here.
                            final String filePath = FileUtils.getPathFromUri(this, uri);
                            pictureBitmap = ImageUtils.loadCorrectedBitmap(filePath);
                            if (pictureBitmap == null) {
                                ToastUtils.show(this, "请重新上传");
                            } else {
                                uploadPicture(pictureBitmap);
                            }
                        }
                        break;
                    case cameraRequestCode:
                        // The camera result is only used when no Intent comes back. The image is
                        // then read from cameraImagePath, which must have been set before the
                        // camera started.
                        if (data == null) {
                            pictureBitmap = ImageUtils.loadCorrectedBitmap(cameraImagePath);
                            if (pictureBitmap == null) {
                                ToastUtils.show(this, "请重新上传");
                            } else {
                                uploadPicture(pictureBitmap);
                            }
                        }
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        final Intent intent = getIntent();
        // When the activity was started with passdata set to true, LoginActivity is brought back
        // with FLAG_ACTIVITY_CLEAR_TOP, which closes the activities above it. In every case this
        // screen then finishes.
        if (intent.getBooleanExtra("passdata", false)) {
            final Intent startIntent = new Intent(this, LoginActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startIntent);

        }

        finish();
    }

    @Override
    public void onClick(final View v) {
        // Runs for every click, so the soft keyboard closes before any dialog opens.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.mApplyDoctorQualificationImg:
                pictureIndex = 0;
                showPictureSourceDialog();
                break;
            case R.id.mApplyDoctorIdCardRightImg:
                pictureIndex = 1;
                showPictureSourceDialog();
                break;
            case R.id.mApplyDoctorIdCardLeftImg:
                pictureIndex = 2;
                showPictureSourceDialog();
                break;
            case R.id.mDoctorApplySubmitBtn:
                // The name is trimmed, so a name made only of spaces counts as empty. The post
                // title must already be set on registerInfo.
                realName = nameEditor.getText().toString().trim();
                if (!Validator.isNotEmpty(realName)
                        || registerInfo.getPostTitle() == null) {
                    ToastUtils.show(this, "请输入姓名和职称");
                } else {
                    submitRegistration();
                }
                break;
            default:
                break;
        }
    }

    private String realName;
    DoctorRegister registerInfo;

    /**
     * Receives the id the server returned for an upload. The slot comes from pictureIndex, and the
     * same index picks the view that shows the thumbnail URL built with the current token.
     */
    void applyPictureId(final long pictureID) {
        switch (pictureIndex) {
            case 0:
                registerInfo.setQualificationCertificateID(pictureID);
                break;
            case 1:
                registerInfo.setiDCard1ID(pictureID);
                break;
            case 2:
                registerInfo.setiDCard2ID(pictureID);
                break;
            default:
                break;
        }
        final String url = PictureService.getPictureUrl(pictureID,
                IUEApplication.getToken(), PictureSize.PictureThumbnail);
        ImageLoader.getInstance().displayImage(url, pictureViews[pictureIndex]);
    }

    private void uploadPicture(final Bitmap bitmap) {
        // An index outside 0 to 2 would leave pictureType as it was; onClick only ever sets 0, 1
        // or 2.
        switch (pictureIndex) {
            case 0:
                pictureType = PictureType.QualificationCertificate;
                break;
            case 1:
                pictureType = PictureType.IDCard1;
                break;
            case 2:
                pictureType = PictureType.IDCard2;
                break;
            default:
                break;
        }
        // The form carries the user id, the numeric picture type and the image stream under
        // doctorPicture. It is posted to the console's picture/uploadPicture path, and
        // ApplyDoctorUploadHandler receives the reply.
        final RequestParams params = new RequestParams();
        final String path = "picture/uploadPicture";
        final String url = ServerConfig.baseUrl + path;
        params.put("userID", String.valueOf(IUEApplication.userId));
        params.put("pictureType", String.valueOf(pictureType.getValue()));
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored. The whole encoded image is held in
        // memory as a byte array before the stream wraps it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        final InputStream isBm = new ByteArrayInputStream(bos.toByteArray());
        params.put("doctorPicture", isBm);
        HttpHelper.httpPost(url, params, new ApplyDoctorUploadHandler(this));
    }

    final void showPostTitleDialog() {
        // Labels are copied in PostTitle.getAll() order, so the index chosen in the dialog maps
        // back to the same entry of that list.
        final String[] postTitleArray = new String[PostTitle.getAll().size()];
        for (int index = 0; index < PostTitle.getAll().size(); index++) {
            postTitleArray[index] = PostTitle.getAll().get(index).getDisplayName();
        }
        final Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setItems(postTitleArray, new PostTitleDialogListener(this, postTitleArray));
        builder.show();
    }

    private void showPictureSourceDialog() {
        final Builder builder = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT);
        builder.setItems(R.array.array_image, new ApplyDoctorPhotoDialogListener(this));
        builder.show();
    }

    /**
     * ACTION_OPEN_DOCUMENT exists only from Android 4.4, which is what kitKatOrLater tests.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void openDocument() {
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, openDocumentRequestCode);
    }

    final void pickPicture() {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, pickContentRequestCode);
    }

    /**
     * All three picture ids must be non-null, meaning each slot has finished an upload. The name
     * and post title were already checked in onClick.
     */
    private void submitRegistration() {
        registerInfo.setRealName(realName);
        registerInfo.setUserID(IUEApplication.userId);
        if (registerInfo.getiDCard1ID() != null
                && registerInfo.getiDCard2ID() != null
                && registerInfo.getQualificationCertificateID() != null) {
            TaskExecutor.execute(new ApplyDoctorRegisterTask(this));
        } else {
            ToastUtils.show(this, "请上传图像信息");
        }

    }

    /**
     * Frees the bitmap memory only when it is not yet recycled, and only then drops the reference.
     */
    final void recycleBitmap() {
        if (pictureBitmap != null) {
            if (!pictureBitmap.isRecycled()) {
                pictureBitmap.recycle();
                pictureBitmap = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the picture before the base class tears the activity down.
        recycleBitmap();
        super.onDestroy();
    }
}
