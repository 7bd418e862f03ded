/*
 * Shows one cloud's introduction: its title, a description, a header doctor and a grid of member
 * doctors, with a join button. initLayout reads the CloudIntroductionSimplifyInfo from the
 * "passdata" extra. initListener hides the join button when the "backdata" extra is true, which is
 * what CloudActivity passes. bindHeader, setDescription and showDoctors fill views that
 * initListener looks up, so they depend on it having run. joinCloud shows the loading indicator
 * and hands a CheckCloudFavoriteTask to TaskExecutor, and DoctorAdapter turns each DoctorIcon into
 * a grid cell.
 */
package com.cydarix.pocketdoc.cloud.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.common.widget.ExpandableTextView;
import com.cydarix.pocketdoc.common.widget.ImageDisplayer;
import com.cydarix.pocketdoc.common.widget.TwoGridView;
import com.cydarix.pocketdoc.enums.PictureSize;
import com.cydarix.pocketdoc.global.IUEApplication;
import com.cydarix.pocketdoc.model.CloudIntroductionSimplifyInfo;
import com.cydarix.pocketdoc.model.DoctorIcon;
import com.cydarix.pocketdoc.service.PictureService;
import com.cydarix.pocketdoc.service.TaskExecutor;
import com.cydarix.pocketdoc.utilities.WeakHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CloudIntroductionActivity extends BaseActivity
{

    /**
     * Null when the intent carries no "passdata" extra, and initData then leaves the title text
     * unchanged.
     */
    CloudIntroductionSimplifyInfo info;
    String academicRank;
    private ExpandableTextView descriptionView;
    private TwoGridView doctorGrid;
    private ImageView headImage;
    private TextView nameView;
    private TextView postTitleView;
    private Button joinButton;
    DoctorAdapter doctorAdapter;
    WeakHandler loadCallback = new CloudIntroductionHandler(this, this);
    private ScrollView scrollView;

    /**
     * Loads the doctor's thumbnail through the shared ImageLoader from a URL built from the
     * picture id and the current token. It also makes the head image open that doctor's
     * introduction when tapped.
     */
    void bindHeader(DoctorIcon doctor)
    {
        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(
                new ImageDisplayer()).build();
        String url = PictureService.getPictureUrl(doctor.getPictureID(),
                IUEApplication.getToken(), PictureSize.PictureThumbnail);
        ImageLoader.getInstance().displayImage(url, headImage, options);
        headImage.setOnClickListener(new OpenDoctorIntroClickListener(this, doctor));
        nameView.setText(doctor.getDoctorName());
        postTitleView.setText(doctor.getPostTitle().getDisplayName());
    }

    void setDescription(String text)
    {
        descriptionView.setContent(text);
    }

    final void joinCloud()
    {
        showLoading();
        TaskExecutor.execute(new CheckCloudFavoriteTask(this));
    }

    private void loadDoctors()
    {
        new LoadCloudIntroTask(this);
    }

    @Override
    protected void initLayout()
    {
        this.showTitle = true;
        setContentView(R.layout.activity_cloudintroduction);
        info = (CloudIntroductionSimplifyInfo) getIntent()
                .getSerializableExtra("passdata");
    }

    /**
     * The first call builds the adapter and attaches it to the grid. Later calls put the new list
     * into the same adapter and notify it, so the grid redraws without a new adapter. The adapter
     * keeps the list reference passed in.
     */
    public void showDoctors(List<DoctorIcon> doctors)
    {
        if (doctorAdapter == null)
        {
            doctorAdapter = new DoctorAdapter(CloudIntroductionActivity.this,
                    doctors);
            doctorGrid.setAdapter(doctorAdapter);
        } else
        {
            doctorAdapter.setDoctors(doctors);
            doctorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData()
    {
        if (info != null)
        {
            this.titleText.setText(info.getTitle());
        }
        this.backView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener()
    {
        this.doctorGrid = (TwoGridView) findViewById(R.id.mCloudIntroducationTGV);
        this.descriptionView = (ExpandableTextView) findViewById(R.id.mCloudIntroductionExpTxt);
        this.scrollView = (ScrollView) findViewById(R.id.mCloudIntroductionScV);
        this.headImage = (ImageView) findViewById(R.id.mCloudIntroductionHeadImg);
        this.nameView = (TextView) findViewById(R.id.mCloudIntroductionNameTxt);
        this.postTitleView = (TextView) findViewById(R.id.mCloudIntroductionPostitleTxt);
        this.joinButton = (Button) findViewById(R.id.mCloudIntroductionJoinBtn);
        // Defaults to false, so the button stays visible unless the opener passed true. INVISIBLE
        // rather than GONE keeps the button's space in the layout, and the click listener below is
        // attached in both cases.
        boolean openedFromCloudList = getIntent().getBooleanExtra("backdata", false);
        if (openedFromCloudList)
        {
            this.joinButton.setVisibility(View.INVISIBLE);
        }
        joinButton.setOnClickListener(new CloudIntroRefreshClickListener(this));
        doctorGrid.setOnItemClickListener(new DoctorItemClickListener(this));
    }

    @Override
    protected void initOther()
    {
        scrollView.smoothScrollTo(0, 20);
        loadDoctors();
    }

    /**
     * Adapter for the doctor grid. Its holder field is shared between cells and reset by getView
     * for each cell before bindItem runs, so bindItem reads whichever holder getView last set.
     */
    public class DoctorAdapter extends BaseAdapter
    {
        /**
         * optionsBuilder is used only once, in the constructor, to build displayOptions, which
         * every cell then shares.
         */
        DisplayImageOptions.Builder optionsBuilder;
        private LayoutInflater inflater;
        private DoctorViewHolder holder;
        private List<DoctorIcon> doctors;
        DisplayImageOptions displayOptions;

        public DoctorAdapter(Context context, List<DoctorIcon> doctors)
        {
            this.inflater = LayoutInflater.from(context);
            this.doctors = doctors;
            this.optionsBuilder = new DisplayImageOptions.Builder();
            this.displayOptions = optionsBuilder.displayer(new ImageDisplayer())
                    .build();
        }

        /**
         * Stores the cell's three views in the current holder. getView then tags the cell with
         * that holder, so a recycled cell skips these lookups.
         */
        private void bindHolder(View convertView)
        {
            this.holder.headImage = (ImageView) convertView.findViewById(R.id.doctorIcon);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.doctorName);
            this.holder.postTitleView = (TextView) convertView
                    .findViewById(R.id.postTitle);
        }

        /**
         * Fills the current holder's views from the doctor at this position, using the same
         * thumbnail URL scheme as bindHeader.
         */
        private void bindItem(int position)
        {
            DoctorIcon doctor = doctors.get(position);
            String url = PictureService.getPictureUrl(doctor.getPictureID(),
                    IUEApplication.getToken(), PictureSize.PictureThumbnail);
            ImageLoader.getInstance().displayImage(url, holder.headImage,
                    displayOptions);
            holder.nameView.setText(doctor.getDoctorName());
            holder.postTitleView.setText(doctor.getPostTitle().getDisplayName());
        }

        public DoctorIcon getDoctor(int position)
        {
            return doctors.get(position);
        }

        public void setDoctors(List<DoctorIcon> doctors)
        {
            this.doctors = doctors;
        }

        @Override
        public int getCount()
        {
            // A null list counts as empty, so the grid shows no cells until a list is set.
            return doctors == null ? 0 : doctors.size();
        }

        @Override
        public Object getItem(int position)
        {
            return getDoctor(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The item id is the doctor's own id, not the position, so click listeners receive a
            // doctor id in their id argument.
            return doctors.get(position).getDoctorID();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new cell gets a fresh holder, while a recycled cell already carries one in its
            // tag. Either way this.holder points at this cell's holder before bindItem runs.
            if (convertView == null)
            {
                convertView = this.inflater.inflate(R.layout.gridview_cloud_doctor,
                        parent, false);
                this.holder = new DoctorViewHolder();
                bindHolder(convertView);
                convertView.setTag(holder);
            } else
            {
                this.holder = (DoctorViewHolder) convertView.getTag();
            }
            bindItem(position);
            return convertView;
        }

        class DoctorViewHolder
        {
            ImageView headImage;
            TextView nameView;
            TextView postTitleView;
        }
    }

}
