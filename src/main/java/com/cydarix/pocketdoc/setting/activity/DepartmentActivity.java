/*
 * Lets the user pick a department and returns the choice to the screen that opened it. initOther
 * starts a DepartmentLoadTask. showDepartments installs a loaded list by replacing the adapter. A
 * tap puts the chosen Department under "backdata" with RESULT_OK and closes the screen.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.model.Department;
import com.cydarix.pocketdoc.model.DoctorIntroduction;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.setting.adapter.DepartmentAdapter;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.List;

/**
 * 选择科室Activity
 */
public class DepartmentActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private DepartmentAdapter adapter;
    DoctorIntroduction doctor;
    WeakHandler callback = new DepartmentHandler(this, this);

    /**
     * Creates a new adapter each time, so a later call replaces the list instead of merging into
     * it.
     */
    final void showDepartments(List<Department> departments){
        adapter = new DepartmentAdapter(this, departments);
        listView.setAdapter(adapter);
    }

    private void loadDepartments() {
        TaskExecutor.execute(new DepartmentLoadTask(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_department);
        doctor = (DoctorIntroduction) getIntent().getSerializableExtra("personData");
    }

    @Override
    protected void initData() {
        titleText.setText("科室");
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        listView = (ListView) findViewById(R.id.mDepartmentLV);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initOther() {
        loadDepartments();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter exists whenever an item can be tapped, because rows appear only after
        // showDepartments has set it.
        Department department = (Department) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("backdata", department);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
