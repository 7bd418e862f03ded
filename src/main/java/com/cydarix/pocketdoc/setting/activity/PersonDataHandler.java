/*
 * Runs on the person-data screen's handler and applies each background result to the screen. Each
 * message first hides the progress dialog and is then dispatched by code. Code 1 loads a fetched
 * doctor introduction and 2 records a newly uploaded picture ID and shows its thumbnail. Code 3
 * copies the saved picture ID into the cached doctor setting and broadcasts a refresh. Code 4
 * builds the department names for the picker, and 100 shows the error text.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.content.Intent;
import android.os.Message;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.utilities.ImageUtils;
import com.cydarix.pocketdoc.utilities.ToastUtils;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

class PersonDataHandler extends WeakHandler {

    final PersonDataActivity personActivity;

    PersonDataHandler(final PersonDataActivity groupActivity, final Object reference) {
        super(reference);
        this.personActivity = groupActivity;
    }

    public void onMessage(Message msg) {

        // Dismissing first means every message, whether a result or an error, ends the spinner.
        personActivity.dismissProgress();

        switch (msg.what) {
        case 1:
            if (msg.obj != null) {
                DoctorIntroduction introduction = (DoctorIntroduction) msg.obj;
                // 装在医生信息
                PersonDataActivity.dispatchDoctorInfo(personActivity, introduction);
            }
            break;
        case 2:
            // Unboxing expects a Long, as the upload response handler sends. The new ID lives only
            // in the local introduction until a save succeeds and case 3 copies it to the global
            // setting.
            long pictureID = (Long) msg.obj;
            personActivity.doctorIntroduction.setPictureID(pictureID);

            ToastUtils.log("uploadpicture");

            // 回收原来的图片
            personActivity.recycleBitmap();
            /** 加载缩略图 */
            String url = PictureService.getPictureUrl(pictureID, IUEApplication.getToken(),
                    PictureSize.PictureThumbnail);
            // The thumbnail URL includes the current token; default_people_head is the placeholder
            // drawable passed to the loader.
            ImageLoader.getInstance().displayImage(url, personActivity.headImage,
                    ImageUtils.createDisplayOptionsWithDisplayer(R.drawable.default_people_head));

            break;
        case 3:
            boolean result = (Boolean) msg.obj;

            // 保存返回status为false表示服务器返回正确
            if (!result) {
                // 保存成功后，改变从服务器获取的PictureID
                IUEApplication.getDoctorSetting().setPictureID(personActivity.doctorIntroduction.getPictureID());
                IUEApplication.cacheDoctorSetting(IUEApplication.getDoctorSetting());

                Intent intent = new Intent("head_refersh");
                // 刷新HeadImage所在类进行数据显示
                personActivity.sendBroadcast(intent);
            }
            break;
        case 4:
            // 将科室信息装在如departmentName[]中
            personActivity.departmentNames = new String[personActivity.departments.size()];
            for (int i = 0; i < personActivity.departments.size(); i++) {
                personActivity.departmentNames[i] = personActivity.departments.get(i).getDepartmentName();
            }
            break;
        case 100:
            // Every sender shown puts a String in obj for code 100, so the cast holds for them.
            ToastUtils.show(personActivity, (String) msg.obj);
            break;
        }
    }
}
