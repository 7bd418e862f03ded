/*
 * Loads the department list through DoctorService on a worker task and posts it to the activity's
 * callback with code 1, or the service's error text with code 100, the two codes DepartmentHandler
 * handles.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.os.Message;

import com.cydarix.pocketdoc.model.Department;
import com.cydarix.pocketdoc.service.DoctorService;
import com.cydarix.pocketdoc.service.TaskExecutor.Task;

import java.util.List;

class DepartmentLoadTask implements Task {

	final DepartmentActivity activity;

	DepartmentLoadTask(DepartmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DoctorService service = new DoctorService();
		List<Department> departments = service.getDepartments();
		Message msg = new Message();
		if (service.isFailed()) {
			msg.what = 100;
			msg.obj = service.getErrorMsg();
		}
		else {
			msg.what = 1;
			msg.obj = departments;
		}
		activity.callback.sendMessage(msg);
	}

}
