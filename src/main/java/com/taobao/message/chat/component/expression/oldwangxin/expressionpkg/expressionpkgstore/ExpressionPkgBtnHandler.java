/*
 * Ties one Button to one expression package: the button's text and background follow the package's
 * download status, and a click on a not-yet-downloaded package starts a download-and-unzip job.
 * Status is read from ExpressionPkgController on each call, and updateActionBtn repaints the
 * button for a given status and percent. The background job does not touch the button. Its
 * StaticCallback sends local broadcasts with the package id, progress and status instead. On
 * success the package is also inserted for the account through a second use case. setExpressionPkg
 * must run before the first click, because the click path reads the package.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.Injection;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.response.ResponseDownloadUnzipExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCase;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.UseCaseHandler;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressiondownload.DownloadUnzipExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.expressionpkgs.pkg.InsertExpressionPkgs;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.usecase.status.ExpressionPkgDownloadUnzipError;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.datasource.expressionpkgs.remote.jdy.ExpressionPkgController;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils.Utils;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.provider.UserTrackProvider;
import com.taobao.message.kit.util.Env;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

public class ExpressionPkgBtnHandler {
  private static final String TAG = "ExpressionActionBtn";
  private ExpressionPkg expressionPkg;
  private Account account;
  /**
   * Held weakly so the handler does not keep the button alive; every method that paints the button
   * returns early once the reference has been cleared.
   */
  private WeakReference<Button> buttonWeakReference;
  /**
   * Shop ids whose download this handler has started. An id is added on a click in status 2 and
   * removed only when updateActionBtn is later called with status 3 or 6, so repeated taps in
   * between start no second job.
   */
  private HashSet<Long> downloadUzipingSet = new HashSet<Long>();

  //style用于区分是表情商店的下载按钮 还是 表情详情界面的下载按钮
  public static int STORE_STYLE = 1;
  public static int DETAIL_STYLE = 2;
  /**
   * Affects looks only in the Utils.isTB() branch of updateActionBtn, where STORE_STYLE gets the
   * small round or plain look and any other value gets the large round look.
   */
  private int style;
  private UserTrackProvider userTrackProvider;

  /**
   * Every click first records a tracking event, then runs onActionBtnClick; the package itself is
   * supplied later through setExpressionPkg.
   */
  public ExpressionPkgBtnHandler(Button button, Account account, int style) {
    buttonWeakReference = new WeakReference<Button>(button);
    initUserTrackProvider();
    button.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            userTrackProvider.ctrlClick("Expression_ExpressionShop_Download", "");
            onActionBtnClick();
          }
        });
    this.style = style;
    this.account = account;
  }

  /**
   * Falls back to a provider whose methods all do nothing, so the click listener can call
   * ctrlClick without a null check.
   */
  private void initUserTrackProvider(){
    userTrackProvider = ConfigManager.getInstance().getUserTrackProvider();
    if (userTrackProvider == null){
      userTrackProvider = new UserTrackProvider() {
        @Override
        public void ctrlClick(String spmName, String pageName) {

        }

        @Override
        public void ctrlClick(String spmName, String pageName, Map<String, String> args) {

        }

        @Override
        public void enterPage(Activity activity, String pageName) {

        }

        @Override
        public void leavePage(Activity activity) {

        }
      };
    }
  }

  /**
   * The status is fetched fresh from the controller on every click, and a subclass can veto the
   * click through clickable. Values not listed in the switch, including 6, do nothing here.
   */
  private void onActionBtnClick() {
    int status = getExpressionPkgStatus();
    if (!clickable(status)) {
      return;
    }
    // 2: not downloaded, 3: downloaded, 4: downloading, 5: paused, 6: failed
    switch (status) {
      case 5:
        resume();
        break;
      case 4:
        pause();
        break;
      case 3:
        setDownloaded(false);
        // Repaints with the unchanged status and percent -1, so a downloaded package keeps its
        // downloaded look.
        updateActionBtn(status, -1);
        break;
      case 2:
        // Example: two quick taps while the status is still 2. The first adds the shop id and
        // starts the job, and the second finds the id already present and returns.
        if (!downloadUzipingSet.contains(expressionPkg.getShopId())) {
          downloadUzipingSet.add(expressionPkg.getShopId());
          downloadUnzip(expressionPkg);
        }
        break;
    }
  }

  /**
   * Compares by reference, so passing the same instance again skips stamping the account's user id
   * but still repaints. A new package must be non-null, since its setUserId is called directly.
   */
  public void setExpressionPkg(ExpressionPkg expressionPkg) {
    if (expressionPkg != this.expressionPkg) {
      this.expressionPkg = expressionPkg;
      expressionPkg.setUserId(account.getLid());
    }

    updateActionBtn(getExpressionPkgStatus(), -1);
  }

  public ExpressionPkg getExpressionPkg() {
    return expressionPkg;
  }

  //更新actionBtn的文案
  public void updateActionBtn(int status, int percent) {

    // Nothing to paint before a package is set or after the button is gone.
    if (expressionPkg == null) {
      return;
    }

    if (buttonWeakReference.get() == null) {
      return;
    }
    Button button = buttonWeakReference.get();

    // In this branch, statuses 4 and 5 replace the background with a progress drawable, 2 and 6
    // use the download selector, and 3 uses the downloaded selector.
    if (!Utils.isTB()) {
      switch (status) {
        case 2:
          button.setTextColor(Color.WHITE);
          button.setBackgroundResource(R.drawable.button_expression_download_selector);
          break;
        case 5:
          button.setTextColor(Color.WHITE);
          updateDownloadPercent(percent);
          break;
        case 3:
          button.setTextColor(Color.WHITE);
          button.setBackgroundResource(R.drawable.button_expression_downloaded_selector);
          // Reaching a final status frees the shop id, so the set no longer blocks a new download
          // of this package.
          downloadUzipingSet.remove(expressionPkg.getShopId());
          break;
        case 4:
          button.setTextColor(Color.WHITE);
          updateDownloadPercent(percent);
          break;
        case 6:
          button.setTextColor(Color.WHITE);
          button.setBackgroundResource(R.drawable.button_expression_download_selector);
          downloadUzipingSet.remove(expressionPkg.getShopId());
          break;
        default:
          break;
      }
      button.setText(getTextContent(status));
    } else {
      // In this branch, a downloading or downloaded button in store style loses its background and
      // shows only colored text, while the detail style keeps a large round background. Status 5
      // changes nothing here except the text.
      switch (status) {
        case 2:
          if (style == STORE_STYLE) {
            button.setBackgroundResource(R.drawable.mp_chat_expression_button_round);
          } else {
            button.setBackgroundResource(R.drawable.mp_chat_expression_button_round_big);
          }
          button.setTextColor(Color.WHITE);
          break;
        case 4:
          if (style == STORE_STYLE) {
            button.setBackgroundDrawable(null);
            button.setTextColor(
                Env.getApplication()
                    .getResources()
                    .getColor(R.color.mp_chat_expression_text_color));
          } else {
            button.setBackgroundResource(R.drawable.mp_chat_expression_button_round_big);
            button.setTextColor(Color.WHITE);
          }
          break;
        case 3:
          if (style == STORE_STYLE) {
            button.setBackgroundDrawable(null);
            button.setTextColor(
                Env.getApplication().getResources().getColor(R.color.aliwx_color_gray_02));
          } else {
            button.setBackgroundResource(
                R.drawable.mp_chat_expression_button_round_big_white);
            button.setTextColor(Color.WHITE);
          }
          downloadUzipingSet.remove(expressionPkg.getShopId());
          break;
        case 6:
          button.setTextColor(Color.WHITE);
          if (style == STORE_STYLE) {
            button.setBackgroundResource(R.drawable.mp_chat_expression_button_round);
          } else {
            button.setBackgroundResource(R.drawable.mp_chat_expression_button_round_big);
          }
          downloadUzipingSet.remove(expressionPkg.getShopId());
          break;
        default:
          break;
      }
      button.setText(getTextContent(status));
    }
  }

  /**
   * Maps a status to the button label: 2 and 6 both read as download, and 4 gets a progress label
   * only when Utils.isTB() is true, otherwise empty text. Any other status returns null.
   */
  protected String getTextContent(int status) {
    String value = null;
    switch (status) {
      case 3:
        value =
            Env.getApplication().getString(R.string.device_file_downloaded);
        break;
      case 4:
        if (Utils.isTB()) {
          value =
              Env.getApplication()
                  .getString(R.string.download_progress);
        } else {
          value = "";
        }
        break;
      case 5:
        value =
            Env.getApplication()
                .getString(R.string.device_file_paused);
        break;
      case 2:
      case 6:
        value =
            Env.getApplication().getString(R.string.download);
        break;
      default:
        break;
    }
    return value;
  }

  /**
   * Reuses the progress drawable already set as background, so repeated progress updates only move
   * the percent. Otherwise it builds one from two colors and the button radius and installs it
   * first.
   */
  private void updateDownloadPercent(int percentage) {
    if (buttonWeakReference.get() == null) {
      return;
    }
    Button button = buttonWeakReference.get();

    ProgressDrawable progressDrawable;
    if (!(button.getBackground() instanceof ProgressDrawable)) {
      progressDrawable =
          new ProgressDrawable(
              ContextCompat.getColor(button.getContext(), R.color.ex_d4d4d4),
              ContextCompat.getColor(button.getContext(), R.color.ex_3089dc),
              Env.getApplication()
                  .getResources()
                  .getDimensionPixelSize(R.dimen.expression_download_btn_radius));
      progressDrawable.setScaleY(0.107f);
      button.setBackground(progressDrawable);
    } else {
      progressDrawable = (ProgressDrawable) button.getBackground();
    }
    progressDrawable.setPercent(percentage);
  }

  /**
   * Hook for subclasses to block clicks for some statuses; the base class accepts every status.
   */
  protected boolean clickable(int status) {
    return true;
  }

  /**
   * A new controller is created on each call, and the status comes entirely from its answer for
   * the current package.
   */
  public int getExpressionPkgStatus() {
    ExpressionPkgController controller = new ExpressionPkgController();
    return controller.getExpressionPkgStatus(expressionPkg);
  }

  private void pause() {
  }

  private void resume() {
  }

  private void setDownloaded(boolean available) {
  }

  /**
   * Queues the download-unzip use case for the account and package. On success, the inherited
   * onSuccess runs before insertShopPackage, so the completion broadcast is sent before the insert
   * is queued.
   */
  private void downloadUnzip(final ExpressionPkg expressionPkg) {

    DownloadUnzipExpressionPkg.RequestValues requestValues =
        new DownloadUnzipExpressionPkg.RequestValues(account, expressionPkg);
    DownloadUnzipExpressionPkg useCase =
        Injection.provideDownloadUnzipExpressionPkg(Env.getApplication());

    UseCaseHandler.getInstance()
        .execute(
            useCase,
            requestValues,
            1,
            new StaticCallback() {
              @Override
              public void onSuccess(DownloadUnzipExpressionPkg.ResponseValue response) {
                super.onSuccess(response);
                insertShopPackage(
                    response
                        .getDownloadUnzipExpressionPkgResponse()
                        .getExpressionPkg());
              }
            });
  }

  /**
   * Static, so it holds no reference to a handler or its button. It reports each outcome as a
   * local broadcast with action "USER_EXPRESSION_PKGS" and extras pkgId, progress and
   * expressionPkgStatus, using the status codes that updateActionBtn handles.
   */
  public static class StaticCallback
      implements UseCase.UseCaseCallback<DownloadUnzipExpressionPkg.ResponseValue> {
    @Override
    public void onSuccess(DownloadUnzipExpressionPkg.ResponseValue response) {
      ResponseDownloadUnzipExpressionPkg responseDownloadExpressionPkg =
          response.getDownloadUnzipExpressionPkgResponse();
      responseDownloadExpressionPkg.getList();
      ExpressionPkg expressionPkg = responseDownloadExpressionPkg.getExpressionPkg();
      Intent intent = new Intent("USER_EXPRESSION_PKGS");
      intent.putExtra("pkgId", expressionPkg.getShopId());
      // Success reports progress 100 together with status 3 (downloaded).
      intent.putExtra("progress", 100);
      intent.putExtra("expressionPkgStatus", 3);
      LocalBroadcastManager.getInstance(Env.getApplication()).sendBroadcast(intent);
    }

    @Override
    public void onError(DownloadUnzipExpressionPkg.ResponseValue response) {
      // Shows a short message taken from an ExpressionPkgDownloadUnzipError built with 1, then
      // broadcasts status 6 with progress -1.
      Utils.showShort(
          Env.getApplication(),
          new ExpressionPkgDownloadUnzipError(1)
              .getMsg());

      ExpressionPkg expressionPkg =
          response.getDownloadUnzipExpressionPkgResponse().getExpressionPkg();
      Intent intent = new Intent("USER_EXPRESSION_PKGS");
      intent.putExtra("pkgId", expressionPkg.getShopId());
      intent.putExtra("progress", -1);
      intent.putExtra("expressionPkgStatus", 6);
      LocalBroadcastManager.getInstance(Env.getApplication()).sendBroadcast(intent);
    }

    @Override
    public void onProgress(DownloadUnzipExpressionPkg.ResponseValue response) {
      ResponseDownloadUnzipExpressionPkg responseDownloadExpressionPkg =
          response.getDownloadUnzipExpressionPkgResponse();
      ExpressionPkg expressionPkg = responseDownloadExpressionPkg.getExpressionPkg();
      // Intermediate progress comes from the response and is sent with status 4 (downloading).
      int progress = responseDownloadExpressionPkg.getProgress();
      Intent intent = new Intent("USER_EXPRESSION_PKGS");
      intent.putExtra("pkgId", expressionPkg.getShopId());
      intent.putExtra("progress", progress);
      intent.putExtra("expressionPkgStatus", 4);
      LocalBroadcastManager.getInstance(Env.getApplication()).sendBroadcast(intent);
    }

    /**
     * Cancel, pause and waiting send no broadcast.
     */
    @Override
    public void onCancel(DownloadUnzipExpressionPkg.ResponseValue response) {}

    @Override
    public void onPaused(DownloadUnzipExpressionPkg.ResponseValue response) {}

    @Override
    public void onWaiting(DownloadUnzipExpressionPkg.ResponseValue response) {}
  }

  /**
   * Wraps the single downloaded package in a one-element list for the account. All callbacks of
   * the insert are empty, so its result is not reported anywhere.
   */
  private void insertShopPackage(ExpressionPkg expressionPkg) {
    InsertExpressionPkgs.RequestValues requestValues =
        new InsertExpressionPkgs.RequestValues(account, Arrays.asList(expressionPkg));
    InsertExpressionPkgs useCase = Injection.providedInsertExpressionPkgs(Env.getApplication());

    UseCaseHandler.getInstance()
        .execute(
            useCase,
            requestValues,
            1,
            new UseCase.UseCaseCallback<InsertExpressionPkgs.ResponseValue>() {
              @Override
              public void onSuccess(InsertExpressionPkgs.ResponseValue response) {}

              @Override
              public void onError(InsertExpressionPkgs.ResponseValue response) {}

              @Override
              public void onProgress(InsertExpressionPkgs.ResponseValue response) {}

              @Override
              public void onCancel(InsertExpressionPkgs.ResponseValue response) {}

              @Override
              public void onPaused(InsertExpressionPkgs.ResponseValue response) {}

              @Override
              public void onWaiting(InsertExpressionPkgs.ResponseValue response) {}
            });
  }
}
