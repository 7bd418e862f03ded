/*
 * Lets the user pick pictures from a question's album and returns their ids. initLayout reads the
 * question id from the "passdata" long extra, which is 0 when absent. initOther hands a
 * DetailAlbumLoadTask to TaskExecutor, and showAlbum attaches an AlbumGridAdapter over the loaded
 * ids. confirmSelection collects the ids the adapter marks as selected and finishes with them as
 * the "backdata" extra under RESULT_OK.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.cloud.adapter.AlbumGridAdapter;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DetailAlbumActivity extends BaseActivity
{
    private GridView albumGrid;
    long questionId;
    AlbumGridAdapter albumAdapter;
    /**
     * Never cleared. confirmSelection appends to it and then finishes straight away, so it holds a
     * single confirmation's ids.
     */
    private ArrayList<Long> selectedIds = new ArrayList<Long>();
    WeakHandler loadCallback = new DetailAlbumHandler(this, this);

    /**
     * Only the first call builds the adapter. Later calls reattach that same adapter, so any later
     * list of ids is not shown.
     */
    final void showAlbum(List<Long> albums)
    {
        if (albumAdapter == null)
        {
            this.albumAdapter = new AlbumGridAdapter(this, albums);
        }
        this.albumGrid.setAdapter(this.albumAdapter);
    }

    /**
     * Does nothing until showAlbum has run, as albumAdapter is null until then. The selected ids
     * follow the order of getSelectedPositions' key set.
     */
    final void confirmSelection()
    {
        if (this.albumAdapter == null)
        {
            return;
        }
        Set<Integer> positions = this.albumAdapter.getSelectedPositions().keySet();
        for (Integer position : positions)
        {
            // getSelectedPositions maps each selected grid position to a Long id, and the value is
            // read back for each key. For example, with positions 2 and 5 selected and holding ids
            // 40 and 71, the result is [40, 71] in key-set order.
            selectedIds.add(albumAdapter.getSelectedPositions().get(position));
        }
        Intent intent = new Intent();
        // ArrayList is Serializable, which is how putExtra carries the ids back to the caller.
        intent.putExtra("backdata", selectedIds);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadAlbum()
    {
        TaskExecutor.execute(new DetailAlbumLoadTask(this));
    }

    @Override
    protected void initLayout()
    {
        setContentView(R.layout.activity_detailalbum);
        questionId = getIntent().getLongExtra("passdata", 0);
    }

    @Override
    protected void initData()
    {
        this.titleText.setText("选择图片");
        this.backView.setVisibility(View.VISIBLE);
        this.rightText.setText("确定");
        this.rightText.setVisibility(View.VISIBLE);
        // The title bar's right text is shown as "确定", and DetailAlbumRefreshListener receives
        // this activity to handle its clicks.
        this.rightText.setOnClickListener(new DetailAlbumRefreshListener(this));
    }

    @Override
    protected void initListener()
    {
        this.albumGrid = (GridView) findViewById(R.id.mAlbumGV);
        this.albumGrid.setOnItemClickListener(new DetailAlbumItemClickListener(this));
    }

    @Override
    protected void initOther()
    {
        loadAlbum();
    }
}
