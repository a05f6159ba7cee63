/*
 * Shows visitor-information items to fill in or choose and submits them through
 * CollectionUploader. initContent takes the items from a stored collection message named in the
 * intent, or else from the uploader, and wires a choice adapter when they are selection-only,
 * otherwise an editable adapter with keyboard handling. Submitting moves uploadStatus from 101 to
 * 102; the shared uploadListener, registered in onCreate and removed in onDestroy, moves it on the
 * main thread to 103 and closes the page, or to 104 with a toast. Backing out sends a cancel event
 * and, unless fromRobot is set or the upload succeeded, cancels the collection and resumes login.
 */
package com.lornetec.live800lib.sdk.visitorcollection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lornetec.live800lib.config.ChatConfig;
import com.lornetec.live800lib.utils.ToastUtils;
import com.lornetec.live800lib.utils.KeyboardWatcher;
import com.lornetec.live800lib.live800sdk.db.bean.Message;
import com.lornetec.live800lib.live800sdk.lib.imessage.util.DrawableCompatUtil;
import com.lornetec.live800lib.live800sdk.message.visitorcollection.InfoCollectionMessage;
import com.lornetec.live800lib.live800sdk.message.visitorcollection.item.ICollectionItemType;
import com.lornetec.live800lib.live800sdk.sdk.LIVHelper;
import com.lornetec.live800lib.live800sdk.ui.activity.BaseActivity;
import com.lornetec.live800lib.live800sdk.ui.view.actionbar.ActionbarView1;
import com.lornetec.live800lib.sdk.manager.EventDispatcher;
import com.lornetec.live800lib.sdk.manager.LiveSdkManager;
import com.lornetec.live800lib.sdk.visitorcollection.widget.LoadingButton;
import com.lornetec.live800sdk.AppResources;
import com.lornetec.third.StatusBar.StatusBarUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class VisitorCollectionActivity extends BaseActivity
{
    public NBSTraceUnit traceUnit;

    /**
     * Set only for a stored collection message of type 2; then backing out just closes the page
     * and skips cancelCollection and continueLogin.
     */
    private boolean fromRobot = false;

    /**
     * Created only in text-entry mode, hence the null check in onDestroy.
     */
    private KeyboardWatcher keyboardHelper;

    private ActionbarView1 actionBar;
    private ListView listView;
    private LoadingButton loadingButton;

    /**
     * Editable adapter, created only when collectionEnabled is false and null otherwise, so code
     * using it checks that flag first.
     */
    private CollectionAdapter visitorAdapter;

    /**
     * Choice adapter, created only when collectionEnabled is true.
     */
    private ChoiceCollectionAdapter infoAdapter;

    private List<ICollectionItemType> collectionItems;

    /**
     * True when isSelectionOnly holds for the items; it chooses the adapter and how the button's
     * validity is computed.
     */
    private boolean collectionEnabled;

    // 101: 待提交, 102: 提交中, 103: 提交成功, 104: 提交失败
    private int uploadStatus = 101;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.Layout2.activity_visitor_collection);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);

        initActionBar();

        listView = findViewById(AppResources.Id.collection_list);
        // Lets focusable views inside rows, such as text inputs, take focus instead of the row
        // itself.
        listView.setItemsCanFocus(true);
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {

            }
        });

        loadingButton = findViewById(AppResources.Id.submit_button);
        loadingButton.setText(getString(AppResources.StringRes.collection_submit));

        // Runs after listView and loadingButton are found, because it attaches adapters and
        // listeners to them.
        initContent();

        // The listener stays registered for the activity's lifetime and is also passed to each
        // upload call.
        CollectionUploader.addUploadCallback(uploadListener);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering here keeps later upload results from reaching this destroyed activity's
        // views.
        CollectionUploader.removeUploadCallback(uploadListener);

        if (keyboardHelper != null)
        {
            keyboardHelper.release();
        }
    }

    private void initContent()
    {
        // A missing extra gives -1; a null message means the items come from the uploader instead.
        Message collectionMessage = CollectionUploader.getCollectionMessage(getIntent().getLongExtra("collectionMessageId", -1));
        if (collectionMessage != null)
        {
            InfoCollectionMessage infoContent = (InfoCollectionMessage) collectionMessage.getMessageContent();
            collectionItems = infoContent.getCollectionItemList();
            if (2 == infoContent.getCollectionType())
            {
                fromRobot = true;
            }
            else
            {
                // Any other stored collection type throws from onCreate, so the page cannot open.
                throw new RuntimeException("Only TYPE_ROBOT_TO_OPERATOR can jump to VisitorCollectionActivity page.");
            }
        }
        else
        {
            // Without a stored message fromRobot stays false, so backing out cancels the
            // collection.
            collectionItems = CollectionUploader.getCollectionItems();
        }

        collectionEnabled = CollectionUploader.isSelectionOnly(collectionItems);

        if (collectionEnabled)
        {
            infoAdapter = new ChoiceCollectionAdapter(this, collectionItems);
            listView.setAdapter(infoAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
                {
                    NBSActionInstrumentation.onItemClickEnter(view, position, this);
                    // Each tap can change validity, so the button is enabled or disabled again on
                    // every selection.
                    infoAdapter.selectItem(listView, position);
                    loadingButton.setEnabled(infoAdapter.isAllValid());
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
                    NBSActionInstrumentation.onItemClickExit();
                }
            });
            // Initial state set directly rather than through updateButtonState; status is still
            // 101 here.
            loadingButton.setEnabled(infoAdapter.isAllValid());
            loadingButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v)
                {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //启动消息服务
                    LIVHelper.startReceiverService();

                    // Entering 102 shows loading and makes the button unclickable, so a second tap
                    // cannot start another upload until a callback sets 103 or 104.
                    uploadStatus = 102;
                    updateButtonState(uploadStatus, infoAdapter.isAllValid());

                    CollectionUploader.upload(collectionItems, uploadListener);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        else
        {
            keyboardHelper = new KeyboardWatcher(this, new KeyboardWatcher.OnKeyboardChangeListener()
            {
                @Override
                public void onKeyboardPopup(int keyboardHeight)
                {

                }

                @Override
                public void onKeyboardHide()
                {
                    //软键盘收起，将EditText的focus清空
                    listView.getRootView().clearFocus();
                }
            });

            visitorAdapter = new CollectionAdapter(this, false, collectionItems);
            listView.setAdapter(visitorAdapter);
            visitorAdapter.setStatusChangeListener(new CollectionAdapter.StatusChangeListener()
            {
                @Override
                public void onStatusChange(boolean allValid)
                {
                    // Edits re-check validity with the current status, so during 102 the button
                    // stays in its loading state.
                    VisitorCollectionActivity.this.updateButtonState(uploadStatus, allValid);
                }
            });
            // Initial state for status 101: enabled only if the items are already valid.
            updateButtonState(uploadStatus, visitorAdapter.isAllValid());

            loadingButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view)
                {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    //点击button，将EditText的focus清空
                    view.getRootView().clearFocus();

                    //启动消息服务
                    LIVHelper.startReceiverService();

                    uploadStatus = 102;
                    updateButtonState(uploadStatus, visitorAdapter.isAllValid());
                    CollectionUploader.upload(collectionItems, uploadListener);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Bound to the main looper so upload callbacks change the UI on the main thread, whichever
     * thread CollectionUploader calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private CollectionUploader.UploadCallback uploadListener = new CollectionUploader.UploadCallback()
    {
        @Override
        public void onUploadSuccess()
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    uploadStatus = 103;
                    // In choice mode visitorAdapter is null, so true is passed; for 103 the value
                    // is ignored anyway.
                    if (collectionEnabled)
                    {
                        updateButtonState(uploadStatus, true);
                    }
                    else
                    {
                        updateButtonState(uploadStatus, visitorAdapter.isAllValid());
                    }

                    // Success closes the page after locking the button.
                    VisitorCollectionActivity.this.finish();
                }
            });
        }

        @Override
        public void onUploadFailed(final String fail_status, final String fail_message)
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    uploadStatus = 104;
                    if (collectionEnabled)
                    {
                        // After a failure a choice list stays submittable, while the text list is
                        // re-checked for validity.
                        updateButtonState(uploadStatus, true);
                    }
                    else
                    {
                        updateButtonState(uploadStatus, visitorAdapter.isAllValid());
                    }

                    // Shows fail_message; fail_status is not displayed.
                    ToastUtils.show(VisitorCollectionActivity.this, fail_message);
                }
            });
        }
    };

    private void initActionBar()
    {
        int title_color = LiveSdkManager.getSdkConfig().getUIConfig().getLIVNavigationTitleColor();

        actionBar = findViewById(AppResources.Id.actionbar_view);
        actionBar.titleTv.setTextColor(title_color);
        actionBar.titleTv.setText(AppResources.StringRes.collection_title);

        //设置返回按钮图标
        Drawable drawable = DrawableCompatUtil.tintColor(ChatConfig.getInstance().backDrawable, title_color).mutate();
        actionBar.backBtn.setImageDrawable(drawable);

        actionBar.backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The cancel event fires on every tap, including after a successful submit.
                sendCancelEvent();

                if (fromRobot || uploadStatus == 103)
                {
                    VisitorCollectionActivity.this.finish();
                }
                else
                {
                    // This branch does not call finish itself, unlike the system back key path
                    // below.
                    CollectionUploader.cancelCollection();

                    LiveSdkManager.getLoginManager().continueLogin();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void sendCancelEvent()
    {
        //用户中断访客信息录取事件
        EventDispatcher.dispatch(EventDispatcher.EventType.VISITOR_COLLECTION_CANCEL, null);
    }

    /**
     * Maps status to button look: 101 and 104 follow allValid, 102 is loading, enabled but not
     * clickable, 103 is fully disabled; any other value leaves the button unchanged.
     */
    public void updateButtonState(int uploadStatus, boolean allValid)
    {
        switch (uploadStatus)
        {
            case 101:
            case 104:
                loadingButton.setLoading(false);
                loadingButton.setClickable(allValid);
                loadingButton.setEnabled(allValid);
                break;

            case 102:
                loadingButton.setLoading(true);
                loadingButton.setClickable(false);
                loadingButton.setEnabled(true);
                break;

            case 103:
                loadingButton.setLoading(false);
                loadingButton.setClickable(false);
                loadingButton.setEnabled(false);
                break;
        }
    }

    @Override
    public void onBackPressed()
    {
        sendCancelEvent();

        // Unlike the action bar back button, this path calls super.onBackPressed before deciding
        // whether to cancel the collection and resume login.
        super.onBackPressed();

        if (fromRobot || uploadStatus == 103)
        {
            return;
        }

        CollectionUploader.cancelCollection();

        LiveSdkManager.getLoginManager().continueLogin();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only delegates; back-key handling lives in onBackPressed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        // The NBS hooks bracket each super call: state notices before it, end markers after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(
                getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(
                getClass().getName());
        super.onStop();
    }
}
