/*
 * Builds a cloud consultation request from a row list (the cloud title plus four editable fields),
 * a photo grid and a commit button. initOther loads the order detail through a task, and
 * fillGroups then builds the rows and a one-cell photo grid. Tapping a field row opens
 * MuitiContentActivity, and onActivityResult writes the returned "backdata" string into that row.
 * Tapping a grid cell stores its position and shows a picker dialog. The chosen image comes back
 * through onActivityResult, is decoded into photo and is posted by uploadPhoto. submit gathers the
 * fields and the non-zero picture ids into a QuestionRecord and saves it through a task.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.QuestionGridAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.activity.MuitiContentActivity;
import com.cydarix.pocketdoc.common.widget.TwoGridView;
import com.cydarix.pocketdoc.common.widget.group.ContainerView;
import com.cydarix.pocketdoc.common.widget.group.QuestionRowItem;
import com.cydarix.pocketdoc.common.widget.group.RowClickListener;
import com.cydarix.pocketdoc.common.widget.group.RowGroup;
import com.cydarix.pocketdoc.common.widget.group.RowItem;
import com.cydarix.pocketdoc.connection.HttpHelper;
import com.cydarix.pocketdoc.enums.PictureType;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.global.ServerConfig;
import com.cydarix.pocketdoc.main.MainActivity;
import com.cydarix.pocketdoc.model.CloudOrderDetailInfo;
import com.cydarix.pocketdoc.model.InputModel;
import com.cydarix.pocketdoc.model.QuestionRecord;
import com.cydarix.pocketdoc.model.QuestionRecordSimplifyModel;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.FileUtils;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.Validator;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommitCloudActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        RowClickListener
{
    private ContainerView containerView;
    private QuestionGridAdapter questionAdapter;
    private ArrayList<RowGroup> groups = new ArrayList<RowGroup>();
    private TwoGridView questionGrid;
    private Button commitButton;
    /**
     * Request codes for startActivityForResult. Because they are private final ints with constant
     * initializers, they are compile-time constants, which is what lets onActivityResult use them
     * as case labels.
     */
    private final int requestName = 1;
    private final int requestSymptom = 2;
    private final int requestDiagnosis = 3;
    private final int requestTreatment = 4;
    private final int requestGallery = 5;
    final int requestCamera = 6;
    private final int requestDocument = 7;
    QuestionRecordSimplifyModel recordModel;
    /**
     * Set once at construction. openDocument needs KITKAT or later, and this flag records whether
     * the device meets that.
     */
    final boolean supportsDocumentPicker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Decoded image waiting to be uploaded. recyclePhoto frees it and sets it back to null.
     */
    private Bitmap photo = null;
    /**
     * Read by the camera branch of onActivityResult when no data intent comes back. No code in
     * this class assigns it, and the local variable of the same name in the gallery branch leaves
     * it untouched.
     */
    String picturePath;
    /**
     * Set by every activity result and by each non-empty field edit. onBackPressed asks for
     * confirmation only when it is true.
     */
    boolean edited = false;
    WeakHandler loadCallback;
    {
        loadCallback = new CommitCloudHandler(this, this);
    }

    /**
     * The grid cell last tapped in onItemClick. updatePictureItem writes the picture id into this
     * cell.
     */
    private int selectedPosition;

    /**
     * Passes true only when the tapped cell is the last one and the grid holds at most 5 cells.
     * For example, with 3 cells, position 2 gives true and position 1 gives false, and with 6
     * cells every position gives false.
     */
    void updatePictureItem(long pictureId)
    {
        if (questionAdapter.getCount() - 1 == selectedPosition
                && questionAdapter.getCount() <= 5)
        {
            questionAdapter.addPicture(selectedPosition, pictureId, true);
        } else
        {
            questionAdapter.addPicture(selectedPosition, pictureId, false);
        }
    }

    /**
     * Each call adds another group, but getFieldText and setFieldText only read groups.get(0).
     * Rows are appended in the order title, name, symptom, diagnosis, treatment, so list indexes 1
     * to 4 line up with the field numbers used by submit and onRowClick.
     */
    void fillGroups(CloudOrderDetailInfo detail)
    {
        ArrayList<RowItem> rows = new ArrayList<RowItem>();
        groups.add(new RowGroup(rows));
        rows.add(new QuestionRowItem("协  同  云　:", detail.getCloudOrderDetail()
                .getCloudTitle(), false, 0, 0));
        rows.add(new QuestionRowItem("病　　名　:", recordModel.getShowTitle(), true,
                1, 1));
        rows.add(new QuestionRowItem("症状描述　:", "请输入症状描述", true, 2, 1));
        rows.add(new QuestionRowItem("初步诊断　:", "请输入初步诊断", true, 3, 1));
        rows.add(new QuestionRowItem("处　　置　:", "请输入处置", true, 4, 1));
        containerView.bind(groups, this, null);
        containerView.update();
        // The grid starts with one cell, keyed 0, holding id 0L. submit skips ids equal to 0, so
        // this empty cell never reaches the record.
        Map<Integer, Long> map = new HashMap<Integer, Long>();
        map.put(0, 0L);
        questionAdapter = new QuestionGridAdapter(this, map);
        questionGrid.setAdapter(questionAdapter);
    }

    /**
     * Shows the loading indicator before the save task is handed to TaskExecutor. submit supplies
     * the order id from recordModel.
     */
    private void submitRecord(QuestionRecord record, long orderId)
    {
        showLoading();
        TaskExecutor.execute(new SaveQuestionRecordTask(this, record, orderId));
    }

    /**
     * Reads the row at this list index in the first group. A row that is not a QuestionRowItem, or
     * has a null subtitle or a "请输入" placeholder, gives "".
     */
    private String getFieldText(int position)
    {
        RowItem row = groups.get(0).getRows().get(position);
        return row instanceof QuestionRowItem
                ? ((QuestionRowItem) row).getSubtitle() == null
                        || ((QuestionRowItem) row).getSubtitle().startsWith("请输入")
                        ? ""
                        : ((QuestionRowItem) row).getSubtitle()
                : "";
    }

    /**
     * Matches rows by getPosition() rather than by list index, unlike getFieldText. If
     * Validator.isNotEmpty rejects the text, neither the rows nor edited change. Otherwise every
     * matching QuestionRowItem takes the text and the container redraws.
     */
    private void setFieldText(int position, String text)
    {
        if (Validator.isNotEmpty(text))
        {
            this.edited = true;
            for (RowItem row : groups.get(0).getRows())
            {
                if (row.getPosition() == position && row instanceof QuestionRowItem)
                {
                    ((QuestionRowItem) row).setSubtitle(text);
                }
            }
            containerView.update();
        }
    }

    private void showPhotoPicker()
    {
        // The dialog items come from the R.array.array_image resource, and
        // PhotoPickerDialogListener receives this activity so it can act on the choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setItems(R.array.array_image, new PhotoPickerDialogListener(this));
        builder.show();
    }

    /**
     * Needs KITKAT or later, as the annotation marks, and supportsDocumentPicker holds that check.
     * The result returns under requestDocument.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void openDocument()
    {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, requestDocument);
    }

    /**
     * The result returns under requestGallery, with the content Uri in the data intent.
     */
    final void openGallery()
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestGallery);
    }

    /**
     * Requires photo to be non-null, and every caller in onActivityResult assigns it just before
     * the call. The bitmap is PNG-encoded entirely in memory (PNG ignores the quality value of
     * 100) and sent as the "doctorPicture" stream, along with the user id and the question picture
     * type. UploadResponseHandler handles the reply.
     */
    private void uploadPhoto()
    {
        showLoading();
        RequestParams params = new RequestParams();
        String url = ServerConfig.baseUrl + "picture/uploadPicture";
        params.put("userID", String.valueOf(IUEApplication.userId));
        params.put("pictureType", String.valueOf(PictureType.QuestionPicture.getValue()));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, output);
        ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
        params.put("doctorPicture", input);
        HttpHelper.httpPost(url, params, new UploadResponseHandler(this));
    }

    /**
     * Sends the "consult_refersh" broadcast, then returns to MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes any activities above an existing MainActivity in the
     * task. Finally it finishes this activity.
     */
    final void finishToMain()
    {
        sendBroadcast(new Intent("consult_refersh"));
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Reads rows 1 to 4 through getFieldText, so a row still showing a "请输入" placeholder counts as
     * empty and blocks submission with a toast. For example, if the name and symptom are filled
     * but the diagnosis row is untouched, the third field is "" and nothing is sent.
     */
    final void submit()
    {
        QuestionRecord record = new QuestionRecord();
        List<String> fields = new ArrayList<String>();
        fields.add(getFieldText(1));
        fields.add(getFieldText(2));
        fields.add(getFieldText(3));
        fields.add(getFieldText(4));
        if (Validator.areAllNotEmpty(fields.get(0), fields.get(1), fields.get(2),
                fields.get(3)))
        {
            record.setTitle(fields.get(0));
            record.setSymptomDescription(fields.get(1));
            record.setPreliminaryDiagnosis(fields.get(2));
            record.setManagement(fields.get(3));
            List<Long> pictureIds = new ArrayList<Long>();
            // Grid items are Long picture ids, and 0 marks a cell with no picture. A grid holding
            // 0, 12, 0 contributes only 12.
            for (int i = 0; i < questionAdapter.getCount(); i++)
            {
                if (((Long) questionAdapter.getItem(i)).longValue() != 0L)
                {
                    pictureIds.add((Long) questionAdapter.getItem(i));
                }
            }
            record.setQuestionPicture(pictureIds);
            submitRecord(record, recordModel.getOrderID());
        } else
        {
            ToastUtils.show(this, "请完善问题");
        }
    }

    private void loadOrderDetail()
    {
        TaskExecutor.execute(new LoadOrderDetailTask(this));
    }

    /**
     * The isRecycled check lets this method run more than once without recycling the same bitmap
     * twice.
     */
    final void recyclePhoto()
    {
        if (photo != null && !photo.isRecycled())
        {
            photo.recycle();
            photo = null;
        }
    }

    @Override
    protected void initLayout()
    {
        setContentView(R.layout.activity_commitcloud);
        // fillGroups and submit both read recordModel, so they rely on this extra being present.
        recordModel = (QuestionRecordSimplifyModel) getIntent().getSerializableExtra(
                "passdata");
    }

    /**
     * Opens the text editor for field rows 1 to 4, passing the row's current text, a hint, a title
     * and a word limit (50 for the name, 200 for the others). Row 0, the cloud title, falls to
     * default and does nothing. The edited text comes back in onActivityResult under the matching
     * request code.
     */
    @Override
    public void onRowClick(int position)
    {
        Intent intent = new Intent(CommitCloudActivity.this, MuitiContentActivity.class);
        InputModel model = new InputModel();
        String text = getFieldText(position);
        switch (position)
        {
            case 1:
                // The name row's hint is "新协同申请", so text beginning with "新协同" is treated as not
                // yet filled and is not passed as content.
                if (Validator.isNotEmpty(text) && !text.startsWith("新协同"))
                {
                    model.setContent(text);
                }
                model.setHint("新协同申请");
                model.setWordnumber(50);
                model.setTitle("病名");
                intent.putExtra("muiticontent_type", model);
                startActivityForResult(intent, requestName);
                break;
            case 2:
                if (Validator.isNotEmpty(text) && !text.startsWith("请输入"))
                {
                    model.setContent(text);
                }
                model.setHint("请输入症状描述");
                model.setTitle("症状描述");
                model.setWordnumber(200);
                intent.putExtra("muiticontent_type", model);
                startActivityForResult(intent, requestSymptom);
                break;
            case 3:
                if (Validator.isNotEmpty(text) && !text.startsWith("请输入"))
                {
                    model.setContent(text);
                }
                model.setHint("请输入初步诊断");
                model.setTitle("初步诊断");
                model.setWordnumber(200);
                intent.putExtra("muiticontent_type", model);
                startActivityForResult(intent, requestDiagnosis);
                break;
            case 4:
                if (Validator.isNotEmpty(text) && !text.startsWith("请输入"))
                {
                    model.setContent(text);
                }
                model.setHint("请输入处置");
                model.setWordnumber(200);
                model.setTitle("处置");
                intent.putExtra("muiticontent_type", model);
                startActivityForResult(intent, requestTreatment);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData()
    {
        this.titleText.setText("云协同申请");
        this.backView.setVisibility(View.VISIBLE);
        this.titleLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initListener()
    {
        this.containerView = (ContainerView) findViewById(R.id.mCommitContainView);
        this.containerView.setMargin(0);
        this.questionGrid = (TwoGridView) findViewById(R.id.mQuestionGrid);
        this.questionGrid.setOnItemClickListener(this);
        this.commitButton = (Button) findViewById(R.id.mCommitCloudBtn);
        commitButton.setOnClickListener(new CommitClickListener(this));
    }

    @Override
    protected void initOther()
    {
        loadOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        try
        {
            // edited is set before resultCode is checked, so even a cancelled editor or picker
            // marks the form as changed.
            this.edited = true;
            switch (resultCode)
            {
                case RESULT_OK:
                    switch (requestCode)
                    {
                        case requestName:
                            // A null data intent gives "", which setFieldText ignores, so the row
                            // keeps its old text.
                            setFieldText(1, data != null
                                    ? data.getStringExtra("backdata")
                                    : "");
                            break;
                        case requestSymptom:
                            setFieldText(2, data != null
                                    ? data.getStringExtra("backdata")
                                    : "");
                            break;
                        case requestDiagnosis:
                            setFieldText(3, data != null
                                    ? data.getStringExtra("backdata")
                                    : "");
                            break;
                        case requestTreatment:
                            setFieldText(4, data != null
                                    ? data.getStringExtra("backdata")
                                    : "");
                            break;
                        case requestGallery:
                            if (data != null)
                            {
                                // Looks up the file path from the MediaStore DATA column of the
                                // returned Uri. The picturePath declared here is a local variable,
                                // separate from the field the camera branch reads.
                                Uri selectedImage = data.getData();
                                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                                Cursor cursor = getContentResolver().query(
                                        selectedImage, filePathColumn, null, null, null);
                                int columnIndex = cursor
                                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                String picturePath = cursor.getString(columnIndex);
                                photo = ImageUtils.loadCorrectedBitmap(picturePath);
                                uploadPhoto();
                            }
                            break;
                        case requestCamera:
                            // The camera result is used only when no data intent comes back, and
                            // the image is read from the picturePath field. When a data intent is
                            // present, nothing happens. A null field shows a toast asking the user
                            // to upload again.
                            if (data == null)
                            {
                                if (picturePath != null)
                                {
                                    photo = ImageUtils.loadCorrectedBitmap(picturePath);
                                    uploadPhoto();
                                } else
                                {
                                    ToastUtils.show(this, "请重新上传");
                                }
                            }
                            break;
                        case requestDocument:
                            if (data != null)
                            {
                                // FileUtils turns the document Uri into a file path before the
                                // image is decoded.
                                String path = FileUtils.getPathFromUri(this, data.getData());
                                photo = ImageUtils.loadCorrectedBitmap(path);
                                uploadPhoto();
                            }
                            break;
                    }
                    break;
            }
        } catch (Exception e)
        {
            // Any exception from these branches, such as a failed cursor query or decode, is
            // printed and not rethrown.
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed()
    {
        // Only an edited form asks before leaving. DismissDialogListener handles the negative
        // button and ExitCommitDialogListener the positive one, and each receives this activity.
        if (this.edited)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    CommitCloudActivity.this);
            builder.setTitle("放弃发起协同?");
            builder.setCancelable(true);
            builder.setNegativeButton("取消", new DismissDialogListener(this));
            builder.setPositiveButton("确认", new ExitCommitDialogListener(this));
            builder.show();
        } else
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Frees the bitmap before the base class tears the activity down.
        recyclePhoto();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Stores the tapped cell so updatePictureItem can fill it once a picture id is known.
        this.selectedPosition = position;
        showPhotoPicker();
    }
}
