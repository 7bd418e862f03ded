/*
 * Loads the department list on a worker thread for the person-data screen and signals the screen's
 * handler. Failure sends message 100 with the error text. Success sends message 4.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.Department;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor;

import java.util.List;

class DepartmentLoadTask2 implements TaskExecutor.Task {

    final PersonDataActivity personActivity;

    DepartmentLoadTask2(final PersonDataActivity personActivity) {
        this.personActivity = personActivity;
    }

    @Override
    public void run() {

        DoctorService service = new DoctorService();
        List<Department> departments = service.getDepartments();
        Message msg = new Message();
        if (service.isFailed()) {
            msg.what = 100;
            msg.obj = service.getErrorMsg();
        } else {
            msg.what = 4;
            // The list is stored on the activity before the message is sent, so case 4 in the
            // handler can read it; msg.obj stays null for this code.
            personActivity.departments = departments;
        }
        personActivity.handler.sendMessage(msg);

    }

}
