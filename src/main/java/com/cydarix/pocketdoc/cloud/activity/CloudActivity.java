/*
 * Shows a list of cloud introductions and opens the detail screen for a tapped entry. initOther
 * and onNewIntent both start loading by handing a LoadCloudIntroductionTask to TaskExecutor.
 * showCloudList then builds a fresh adapter over the list it is given. The adapter is the only
 * place the list is kept, so onItemClick reads the tapped item back from it and passes it on as
 * the "passdata" extra, with "backdata" set to true.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.CloudIntroAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.io.Serializable;
import java.util.List;

public class CloudActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /**
     * Created as a field initializer, so it exists as soon as the activity is constructed, before
     * any of the init methods run.
     */
    WeakHandler loadCallback = new CloudMessageHandler(this, this);
    ListView cloudListView;
    private CloudIntroAdapter cloudAdapter;

    /**
     * Builds a new adapter on every call instead of updating the old one, so the list shown is
     * exactly the one passed in. It needs cloudListView, which initListener assigns.
     */
    final void showCloudList(List<CloudIntroductionSimplifyInfo> cloudList)
    {
        this.cloudAdapter = new CloudIntroAdapter(this, R.layout.listview_cloudconsult,
                cloudList);
        this.cloudListView.setAdapter(cloudAdapter);

    }

    void loadData()
    {
        TaskExecutor.execute(new LoadCloudIntroductionTask(this));
    }

    @Override
    protected void initLayout()
    {
        setContentView(R.layout.activity_cloud);
        this.showProgress = true;
    }

    @Override
    protected void initData()
    {
        this.titleText.setText("我的云");
        this.backView.setVisibility(View.VISIBLE);
        ImageView addCloud = (ImageView) findViewById(R.id.mRightImg);
        addCloud.setImageResource(R.drawable.ic_joincloud);
        addCloud.setVisibility(View.VISIBLE);
        // The right-hand image in the title bar is reused as this screen's extra button, and
        // OpenDoctorCloudClickListener receives this activity.
        addCloud.setOnClickListener(new OpenDoctorCloudClickListener(this));
    }

    @Override
    protected void initListener()
    {
        cloudListView = (ListView) findViewById(R.id.mCloudLV);
        cloudListView.setOnItemClickListener(this);
    }

    @Override
    protected void initOther()
    {
        restoreProgress();
        loadData();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The list has no adapter and so no rows until showCloudList runs, which means a tap can
        // only arrive once cloudAdapter is set.
        Intent intent = new Intent(this, CloudIntroductionActivity.class);
        // The item is cast to Serializable so it can go into the intent. CloudIntroductionActivity
        // reads it back from "passdata", and the true "backdata" makes that screen hide its join
        // button.
        intent.putExtra("passdata",
                (Serializable) cloudAdapter.getItem(position));
        intent.putExtra("backdata", true);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Starts a new load each time the activity receives a new intent. The intent's extras are
        // not read.
        loadData();
        super.onNewIntent(intent);
    }
}
