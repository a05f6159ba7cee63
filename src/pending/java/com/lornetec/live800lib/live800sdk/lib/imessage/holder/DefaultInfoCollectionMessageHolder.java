/*
 * Binds a data-collection message row: the message's items go into a CollectionAdapter on a
 * ListView, and a LoadingButton submits them. The button's look is derived from the message status
 * by setSubmitButtonView. A click sets status 102 and starts CollectionUploader.upload. Each
 * upload callback is posted to the main thread through mainHandler, records the result, sets
 * status 103 or 104, and only then refreshes the views. The ListView tag holds the message last
 * bound to the row. bind uses it to skip rebinding the same message, and the callbacks use it to
 * leave alone a row that now shows another message.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.lornetec.live800lib.util.ToastUtils;
import com.lornetec.live800lib.live800sdk.lib.imessage.adapter.BaseViewHolder;
import com.lornetec.live800lib.live800sdk.lib.imessage.config.IConfig;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.DefaultInfoCollectionMessage;
import com.lornetec.live800lib.live800sdk.lib.imessage.message.IMessage;
import com.lornetec.live800lib.live800sdk.lib.inputview.KeyboardUtils;
import com.lornetec.live800lib.sdk.visitorcollection.CollectionAdapter;
import com.lornetec.live800lib.sdk.visitorcollection.CollectionUploader;
import com.lornetec.live800lib.sdk.visitorcollection.widget.LoadingButton;
import com.lornetec.live800sdk.AppResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class DefaultInfoCollectionMessageHolder extends IHolder<DefaultInfoCollectionMessage> {

  /**
   * Main-thread handler shared by every upload callback this holder posts, so view updates run on
   * the UI thread whatever thread the uploader calls back on.
   */
  Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void bind(BaseViewHolder holder, final DefaultInfoCollectionMessage data,
      final IConfig config, List<IMessage> messageList) {
    ListView listView = (ListView) holder.getView(AppResources.Id.collectionListView);

    //重新bind的时候如果发现数据没变，直接返回
    if (data == listView.getTag(AppResources.Id.collectionListView)) {
      return;
    }
    LoadingButton submitBtn = (LoadingButton) holder.getView(AppResources.Id.submitButton);
    submitBtn.setText(submitBtn.getContext().getString(AppResources.StringRes.collectionSubmit));

    // A row view leaving the list drops focus, and an EditText also hides the soft keyboard, so a
    // recycled input does not keep focus or the keyboard while it shows a different item.
    listView.setRecyclerListener(new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(View view) {
        if (view.hasFocus()) {
          view.clearFocus();
          if (view instanceof EditText) {
            KeyboardUtils.hideKeyboard(view);
          }
        }
      }
    });
    final CollectionAdapter adapter = new CollectionAdapter(listView.getContext(), true,
        data.getCollectionItemList());
    // The adapter reports whether inputs changed, and the button is recomputed with the current
    // status; for example status 101 with hasChange false leaves the button visible but disabled.
    adapter.setStatusChangeListener(new CollectionAdapter.StatusChangeListener() {
      @Override
      public void onStatusChange(boolean hasChange) {
        setSubmitButtonView(submitBtn, data.getStatus(), hasChange);
      }
    });
    // Focus events from item inputs are forwarded to the listener from config; with no listener
    // set they are dropped.
    adapter.setFocusChangeListener(new CollectionAdapter.FocusChangeListener() {
      @Override
      public void onFocusChange(int position, EditText editText, boolean hasFocus) {
        //回调给用户自定义
        View.OnFocusChangeListener onFocusChangeListener = config
            .getCollectionEditTextFocusChangeListener();
        if (onFocusChangeListener != null) {
          onFocusChangeListener.onFocusChange(editText, hasFocus);
        }
      }
    });
    //已提交(103)的采集不可再编辑
    if (data.getStatus() == 103) {
      adapter.setEditable(false);
    } else {
      adapter.setEditable(true);
    }
    listView.setAdapter(adapter);
    // For the initial state, isEditable stands in for hasChange, so a 101 or 104 message with an
    // editable adapter starts with a clickable button.
    setSubmitButtonView(submitBtn, data.getStatus(), adapter.isEditable());
    submitBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        listView.clearFocus();
        // Status 102 turns the button into a non-clickable loading state before the upload starts,
        // so a second tap cannot start another upload until a callback resets it.
        data.setStatus(102);
        setSubmitButtonView(submitBtn, data.getStatus(), adapter.isEditable());
        // The id is read once and used both for the upload and for marking its result in the
        // callbacks.
        final long id = data.getId();

        CollectionUploader.upload(id,
            new CollectionUploader.UploadCallback() {
              @Override
              public void onUploadSuccess() {
                //回调可能不在主线程中，切回主线程更新界面
                mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                    // The record and the status are updated before the destroyed check. Only the
                    // screen update is skipped when the activity is gone or the row shows another
                    // message.
                    CollectionUploader.markSucceeded(id);
                    data.setStatus(103);
                    Context c = submitBtn.getContext();
                    // The status change above is kept even when the activity is gone; only the
                    // screen update is skipped.
                    if (c instanceof Activity && ((Activity) c).isDestroyed()) {
                      return;
                    }
                    // If the row has since been rebound to another message, its button and adapter
                    // belong to that message and must not be changed.
                    if (listView.getTag(AppResources.Id.collectionListView) != data) {
                      return;
                    }
                    // Status 103 hides the button; the adapter is then locked and redrawn so the
                    // items show as read-only.
                    setSubmitButtonView(submitBtn, data.getStatus(), adapter.isEditable());
                    adapter.setEditable(false);
                    adapter.notifyDataSetChanged();
                  }
                });
              }

              @Override
              public void onUploadFailed(String msg, String ext) {
                //回调可能不在主线程中，切回主线程更新界面
                mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                    // Failure is recorded and status 104 set before any view checks. The toast
                    // appears only when the button's context is a live Activity; with any other
                    // context there is no toast, but the button is still refreshed.
                    CollectionUploader.markFailed(id);
                    data.setStatus(104);
                    Context c = submitBtn.getContext();
                    if (c instanceof Activity) {
                      Activity activity = (Activity) c;
                      if (activity.isDestroyed()) {
                        return;
                      }
                      ToastUtils.showToast(activity, msg);
                    }
                    if (listView.getTag(AppResources.Id.collectionListView) != data) {
                      return;
                    }
                    // Status 104 with an editable adapter makes the button clickable again, so the
                    // user can retry.
                    setSubmitButtonView(submitBtn, data.getStatus(), adapter.isEditable());
                  }
                });
              }
            });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }

    });
    // The tag is set only after every listener is attached, so the identity check at the start of
    // bind matches only a row that is fully bound to this message.
    listView.setTag(AppResources.Id.collectionListView, data);
  }

  /**
   * 根据采集状态，设置采集点击按钮的状态
   */
  public void setSubmitButtonView(LoadingButton submitBtn, int status, boolean hasChange) {
    // Status 102 shows loading, enabled but not clickable. Statuses 101 and 104 enable the button
    // only when hasChange is true. Status 103 hides it and returns early. Any other status leaves
    // it untouched. For example, status 104 with hasChange true gives a visible, clickable button
    // with no spinner.
    switch (status) {
      //提交中
      case 102:
        submitBtn.setLoading(true);
        submitBtn.setClickable(false);
        submitBtn.setEnabled(true);
        break;
      //104 为提交失败
      case 104:
      case 101:
        submitBtn.setLoading(false);
        submitBtn.setClickable(hasChange);
        submitBtn.setEnabled(hasChange);
        break;
      //已提交
      case 103:
        submitBtn.setLoading(false);
        submitBtn.setClickable(false);
        submitBtn.setEnabled(false);
        submitBtn.setVisibility(View.GONE);
        return;
      default:
        return;
    }
    // Reached only from 102, 101 or 104, so a button hidden by an earlier 103 binding becomes
    // visible again when the row is bound with one of those statuses.
    submitBtn.setVisibility(View.VISIBLE);
  }
}
