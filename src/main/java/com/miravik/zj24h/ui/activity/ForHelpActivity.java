/*
 * A screen for sending a help request. The user picks one label from a grid loaded from the
 * server, fills in a problem field and a description field, and attaches media whose uploads are
 * tracked by HelpMediaSelectedAdapter. Media selections arrive as sticky EventBus events while the
 * activity is registered between onStart and onStop. They either append media or replace the list
 * and cancel the matching upload tasks. onClick checks the inputs and the upload state, then
 * submit joins the uploaded URLs and sends the request, posting HelpSubmitEvent and finishing when
 * it succeeds.
 */
package com.miravik.zj24h.ui.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.upload.UploadTask;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.LabelListRequest;
import com.miravik.zj24h.api.request.HelpSubmitRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.ToolbarHelper;
import com.miravik.zj24h.domain.HelpLabelBean;
import com.miravik.zj24h.domain.LocalMediaBean;
import com.miravik.zj24h.domain.base.BaseInnerData;
import com.miravik.zj24h.domain.eventbus.HelpSubmitEvent;
import com.miravik.zj24h.domain.eventbus.MediaSelectEvent;
import com.miravik.zj24h.domain.eventbus.base.EventBase;
import com.miravik.zj24h.ui.adapter.HelpLabelAdapter;
import com.miravik.zj24h.ui.adapter.HelpMediaSelectedAdapter;
import com.miravik.zj24h.ui.widget.DeleteEditText;
import com.miravik.zj24h.ui.widget.ScrollEdittext;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForHelpActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.rv_label)
    RecyclerView    mRvLabel;
    @BindView(R.id.et_problem)
    DeleteEditText  mEtProblem;
    @BindView(R.id.et_problem_describe)
    ScrollEdittext  mEtProblemDescribe;
    @BindView(R.id.tv_left_words)
    TextView        mTvLeftWords;
    @BindView(R.id.rv_media_file)
    RecyclerView mRvMediaFile;

    /**
     * Holds the tag list from the last successful label response and stays null until loadLabels
     * succeeds.
     */
    private List<HelpLabelBean.TagListBean> labels;
    /**
     * Stays null until the labels load, and onClick ignores taps until then.
     */
    private HelpLabelAdapter        labelAdapter;
    private HelpMediaSelectedAdapter mediaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_help);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        initViews();
        StatisticsUtils.trackPage("求助页");
    }

    private void initViews() {
        loadLabels();
        // The adapter starts with a null list; media reaches it only through onEvent, shown five
        // per row.
        mediaAdapter = new HelpMediaSelectedAdapter(this, null);
        mRvMediaFile.setAdapter(mediaAdapter);
        mRvMediaFile.setLayoutManager(new GridLayoutManager(this, 5));

        // Every edit of the description field updates the character counter in afterTextChanged.
        mEtProblemDescribe.addTextChangedListener(this);
    }

    /**
     * The request is bound to this activity and runs at once. Only onSuccess is handled: a null
     * response is ignored, result code 0 fills the four-column label grid, and any other code
     * shows the server message.
     */
    private void loadLabels() {
        new LabelListRequest(new ResponseCallback<HelpLabelBean>() {
            @Override
            public void onSuccess(HelpLabelBean response) {
                if (response != null) {
                    if (response.getResultCode() == 0) {
                        labels = response.getTagList();
                        labelAdapter = new HelpLabelAdapter(labels);
                        mRvLabel.setAdapter(labelAdapter);
                        mRvLabel.setLayoutManager(new GridLayoutManager(ForHelpActivity.this, 4));
                    } else {
                        showToast(response.getResultMsg());
                    }
                }
            }
        }).bind(this).exec();
    }

    /**
     * Because delivery is sticky, a selection posted before registration in onStart still arrives
     * once the activity registers. Each handled event is removed so that the next onStart does not
     * deliver it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventBase event) {
        if (event instanceof MediaSelectEvent) {
            MediaSelectEvent mse = (MediaSelectEvent) event;
            // Type 2 appends newly selected media. SparseArray keys need not be consecutive, so
            // entries are read through keyAt in ascending key order.
            if (mse.getType() == 2) {
                EventBus.getDefault().removeStickyEvent(event);
                MediaSelectEvent.MediaSelect data = mse.getData();
                SparseArray<LocalMediaBean> selecteds = data.getSelecteds();
                if (selecteds.size() > 0) {
                    List<LocalMediaBean> temp = new ArrayList<>();
                    for (int i = 0; i < selecteds.size(); i++) {
                        temp.add(selecteds.get(selecteds.keyAt(i)));
                    }
                    mediaAdapter.addMedia(temp, true);
                }
            } else if (event.getType() == 3) {
                EventBus.getDefault().removeStickyEvent(event);
                // Type 3 carries the full remaining media list plus the indexes that were removed
                // from it.
                MediaSelectEvent.MediaSelect data = mse.getData();
                List<LocalMediaBean> medias = data.getDatas();
                mediaAdapter.setMediaList(medias);

                Map<String, List<String>> uploadedUrls       = mediaAdapter.getUploadedUrls();
                Map<String, List<String>> newUploadedUrls    = new HashMap<>();

                // Keeps uploaded URLs only for paths still in the list, with non-empty URL lists,
                // so submit never sends the URLs of removed media.
                for (LocalMediaBean media : medias) {
                    List<String> urls = uploadedUrls.get(media.getPath());
                    if (urls != null && !urls.isEmpty()) {
                        newUploadedUrls.put(media.getPath(), urls);
                    }
                }
                mediaAdapter.setUploadedUrls(newUploadedUrls);

                ArrayList<Integer> removeIndexes = data.getmRemoveIndexs();
                ArrayList<UploadTask> uploadTasks = mediaAdapter.getUploadTasks();
                // After sorting, indexes are handled from highest to lowest. For example, removed
                // indexes 1 and 3 notify adapter positions 4 and then 2, so an earlier removal
                // never shifts a later position.
                Collections.sort(removeIndexes);
                for (int i = removeIndexes.size() - 1; i >= 0; i--) {
                    // adapter positions are offset by one from the media indexes
                    mediaAdapter.notifyItemRemoved(removeIndexes.get(i) + 1);
                    // The upload task list is looked up by the original media index. A null entry
                    // means there is no task to cancel.
                    UploadTask task = uploadTasks.get(removeIndexes.get(i));
                    if (task != null)
                        task.cancel();
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: a fast repeated tap or labels not yet
     * loaded (silent), no label chosen, an empty problem field, then an empty description field.
     * The upload state then decides. SUCCESS submits. ERR submits only when no failed media
     * remain. UPLOADING submits only when the uploaded count equals the media count. Any other
     * state does nothing.
     */
    @OnClick(R.id.btn_submit)
    public void onClick() {
        if (ClickGuard.isFastClick() || labelAdapter == null)
            return;

        if (labelAdapter.getSelectedTag() == null) {
            showToast("请选择一个标签");
            return;
        }

        if (mEtProblem.length() == 0) {
            showToast("描述问题必填项哦");
            return;
        }

        if (mEtProblemDescribe.length() == 0) {
            showToast("描述内容必填项哦");
            return;
        }

        switch (mediaAdapter.getUploadState()) {
            case ERR:
                if (mediaAdapter.getFailedMedia().size() == 0)
                    submit();
                else
                    showToast("请重新上传或删除失败文件后重试哟");
                break;
            case SUCCESS:
                submit();
                break;
            case UPLOADING:
                if (mediaAdapter.getUploadedCount() == mediaAdapter.getMediaList().size())
                    submit();
                else
                    showToast("图片正在上传中哟");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration covers only the started period; sticky events posted while stopped are
        // delivered on the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the description text as the title, the selected tag's code description as the label,
     * and the problem text as the content.
     */
    private void submit() {
        String descTitle = mEtProblemDescribe.getText().toString().trim();
        final String title = TextUtils.isEmpty(descTitle) ? "" : descTitle;
        String label = labelAdapter != null ? labelAdapter.getSelectedTag().getCodeDesc() : "";

        StringBuilder urlstringBuilder = new StringBuilder();
        Map<String, List<String>> uploadedUrls = mediaAdapter.getUploadedUrls();
        List<LocalMediaBean> mediaList = mediaAdapter.getMediaList();
        if (mediaList != null) {
            // The set drops duplicate paths so each file's URLs are appended once. HashSet order
            // is unspecified, so the URL order may differ from the media order.
            Set<String> paths = new HashSet<>();
            for (LocalMediaBean bean : mediaList) {
                paths.add(bean.getPath());
            }
            for (String path : paths) {
                if (uploadedUrls.get(path) != null) {
                    for (String url : uploadedUrls.get(path)) {
                        if (url != null) {
                            urlstringBuilder.append(url).append(";");
                        }
                    }
                }
            }
        }
        // Drops the trailing separator. For example, URLs a and b build "a;b;" and become "a;b",
        // while no URLs give an empty string.
        String urlstring = urlstringBuilder.length() > 0 ? urlstringBuilder.substring(0, urlstringBuilder.length() - 1) : "";

        String descContent = mEtProblem.getText().toString().trim();
        new HelpSubmitRequest(new ResponseCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData response) {
                // Result code 0 shows a toast, notifies HelpSubmitEvent subscribers and closes the
                // screen; any other code shows the server message.
                if (response.getResultCode() == 0) {
                    showToast("提交成功");
                    EventBus.getDefault().post(new HelpSubmitEvent());
                    finish();
                } else {
                    showToast(response.getResultMsg());
                }
            }
        }).exec(title, label, urlstring, descContent);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        ToolbarHelper.setup(this, toolbar, R.string.label_for_help);
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected String initToolbar() {
        return "求助页";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter stops updating once the text passes 500 characters. For example, 120
        // characters show "120/500", while 501 leaves the previous value in place.
        if (s.length() <= 500)
            mTvLeftWords.setText(s.length() + "/500");
    }
}
