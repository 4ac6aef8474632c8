/*
 * Bottom gift panel for a live room. The user picks recipients among mic seats (one seat, every
 * other occupied seat, or an explicit user), picks a gift from a looping carousel and a count, and
 * the send goes to GiftPanelListener. showPanel is the entry point. While the gift list is empty
 * it fetches the list behind a loading dialog and runs again on success; otherwise it builds the
 * carousel once and reapplies the target. setSeats must run before targets are chosen, because
 * selectTarget and getTargetUserIds index micSeats and seatViews in parallel. The chosen target
 * lives in targetPosition and targetUser, which sendGift reads.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.AccountInfo;
import com.obleza.liveroom.bean.GiftInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.viewpager2.ViewPager2;

import retrofit2.Call;

import app.room.adapter.GiftPanelAdapter;
import app.device.DensityUtils;
import app.device.UserSession;
import app.device.ToastUtils;
import app.gift.popup.GiftMicSeatPopup;
import app.gift.popup.GiftNumPopup;
import app.image.ImageLoader;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import app.live.base.widget.transform.CoverTransformer;
import app.live.base.widget.transform.PageTransformerGroup;

import java.util.ArrayList;
import java.util.List;

public class GiftPanelView extends ConstraintLayout implements View.OnClickListener {
  /**
   * Target codes share targetPosition with seat indices: 0 and up are seats, -1 means every
   * occupied seat except the current user's, and -2 means nothing is picked.
   */
  public static final int TARGET_NONE = -2;
  public static final int TARGET_ALL = -1;
  public static final int DEFAULT_GIFT_NUM = 1;

  /**
   * Parallel arrays indexed by seat position. setSeats fills them and tags each view with its
   * seat, and every lookup assumes seatViews is at least as long as micSeats.
   */
  public MicSeatInfo[] micSeats = new MicSeatInfo[0];
  public View[] seatViews = new View[0];
  public int curUserId;
  public UserInfo targetUser;

  public GiftPanelListener giftPanelListener;

  /**
   * Holds either a seat index or a TARGET_ code; sendGift, getTargetUserIds and showCurrentTarget
   * read it.
   */
  public int targetPosition;
  /**
   * lastHeight is the first height seen by onSizeChanged and is never updated afterwards, so
   * heightOffset is always measured against it.
   */
  public int lastHeight, heightOffset;

  public boolean infiniteLoop = true;
  public List<GiftInfo> gifts = new ArrayList<>();
  public GiftPanelAdapter giftAdapter;
  public int giftId;
  public int giftNum;

  public int pageItemCount = 5;
  public int radiusPx = DensityUtils.dp(500f);
  public int spacing = DensityUtils.dp(10f);
  /**
   * Five items share the screen width minus four gaps. With a 1080 px screen and 30 px spacing,
   * itemWidth is (1080 - 120) / 5 = 192.
   */
  public int itemWidth = (DensityUtils.getScreenWidth() - spacing * 4) / pageItemCount;
  public int screenWidth = DensityUtils.getScreenWidth();
  /**
   * Half the arc angle, in degrees, for the centre-to-edge span on a circle of radiusPx; it feeds
   * CoverTransformer. With the numbers above and radiusPx 1500, asin(444 / 1500) is about 17.2
   * degrees, halved to about 8.6.
   */
  public double angle = Math.toDegrees(Math.asin((screenWidth - itemWidth) / 2.0 / radiusPx)) / 2;

  public TextView goldCoinsView;
  public TextView targetNameView;
  public TextView numView;
  public GifLineView giftLine;
  public ViewPager2 giftPager;
  public View targetBgView;
  public ImageView targetIconView;

  public GiftMicSeatPopup micSeatPopup;
  public GiftNumPopup numPopup;
  /**
   * Kept so loadGifts and showPanel can cancel a pending request before starting another.
   */
  public Call<ApiResult<List<GiftInfo>>> giftListCall;

  public GiftPanelView(Context context) {
    super(context);
    initView();
  }

  public GiftPanelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public GiftPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.view_gift_panel, this);
    giftLine = findViewById(R.id.giftLine);
    giftPager = findViewById(R.id.giftViewPager);
    goldCoinsView = findViewById(R.id.goldCoins);
    targetBgView = findViewById(R.id.sendGiftTargetToUserBg);
    numView = findViewById(R.id.sendGiftNumToUser);
    targetIconView = findViewById(R.id.sendGiftTargetToUserIcon);
    targetNameView = findViewById(R.id.sendGiftTargetToUserName);
    targetBgView.setOnClickListener(this);
    numView.setOnClickListener(this);
    findViewById(R.id.sendToUser).setOnClickListener(this);
    findViewById(R.id.rechargeToUser).setOnClickListener(this);
    GiftPanelBgView panelBgView = findViewById(R.id.giftPanelBg);
    panelBgView.setImageResId(R.drawable.room_bg_gift_panel);
    panelBgView.setRadius(radiusPx);

    // Start with no recipient and a count of one. The NONE branch of selectTarget shows no toast.
    selectTarget(TARGET_NONE);
    setGiftNum(DEFAULT_GIFT_NUM);
  }

  /**
   * Counts of zero or below are ignored, leaving both the label and giftNum as they were.
   */
  private void setGiftNum(int num) {
    if (num <= 0) {
      return;
    }

    numView.setText(String.valueOf(num));
    giftNum = num;
  }

  public boolean isShowing() {
    return getVisibility() == VISIBLE;
  }

  public boolean isReadyToSend() {
    // Ready only while visible and while giftLine holds at least one target view, which
    // selectTarget sets.
    return getVisibility() == VISIBLE && giftLine.hasTargetViews();
  }

  public void showCurrentTarget() {
    showPanel(targetPosition);
  }

  public interface GiftPanelListener {
    void sendGift(int giftId, int giftNum, List<Integer> userIdList, String type);

    void onRechargeClick();
  }

  /**
   * Starts a background fetch whenever the gift list is still empty, for either value of visible.
   */
  public void onVisibilityChanged(boolean visible) {
    if (gifts.isEmpty()) {
      loadGifts();
    }
  }

  /**
   * Keeps the target valid after a seat is vacated. An all-seats target is rebuilt without toasts
   * from the remaining seats, and a single target on the vacated seat falls back to none.
   */
  public void onSeatLeft(int position) {
    if (targetPosition < 0 || targetPosition >= micSeats.length) {
      if (targetPosition == TARGET_ALL) {
        selectTarget(TARGET_ALL, false);
      }
      return;
    }

    if (targetPosition == position) {
      selectTarget(TARGET_NONE);
    }
  }

  public void selectTarget(int targetPosition) {
    selectTarget(targetPosition, true);
  }

  /**
   * A seat target is refused with a toast when the seat is empty or holds the current user;
   * targetPosition and the labels then stay unchanged.
   */
  public void selectTarget(int target, boolean showToast) {
    if (target >= 0 && target < micSeats.length) {
      int userId = micSeats[target].getUserId();
      if (userId <= 0) {
        if (showToast) {
          ToastUtils.makeText(getContext(), R.string.room_send_gift_fail_no_user, Toast.LENGTH_SHORT)
              .show();
        }
        return;
      } else if (curUserId == userId) {
        if (showToast) {
          ToastUtils.makeText(
                  getContext(), R.string.room_send_gift_fail_send_self, Toast.LENGTH_SHORT)
              .show();
        }
        return;
      }

      // A seat target replaces any explicit user target.
      targetNameView.setText(micSeats[target].getName(getContext()));
      targetIconView.setImageDrawable(null);
      targetUser = null;
      giftLine.setTargetView(seatViews[target]);
    } else if (target == TARGET_ALL) {
      List<View> targetViewList = new ArrayList<>();
      boolean hasCurrentUser = false;
      int lastPos = target;
      for (int i = 0; i < micSeats.length; i++) {
        MicSeatInfo seat = micSeats[i];
        if (seat.getUserId() > 0) {
          if (seat.getUserId() == curUserId) {
            hasCurrentUser = true;
          } else {
            targetViewList.add(seatViews[i]);
            lastPos = i;
          }
        }
      }

      // No eligible seat: the toast says why (only the current user is seated, or nobody is), and
      // the panel falls back to the prompt, with TARGET_NONE stored at the end.
      if (targetViewList.isEmpty()) {
        if (hasCurrentUser) {
          if (showToast) {
            ToastUtils.makeText(
                    getContext(), R.string.room_send_gift_fail_send_self, Toast.LENGTH_SHORT)
                .show();
          }
        } else {
          if (showToast) {
            ToastUtils.makeText(
                    getContext(), R.string.room_send_gift_fail_no_user, Toast.LENGTH_SHORT)
                .show();
          }
        }
        targetNameView.setText(
            getResources().getString(R.string.room_send_gift_mic_seat_select));
        giftLine.setTargetView(null);
        target = TARGET_NONE;
      } else {
        // With exactly one recipient the target collapses to that seat, so sendGift treats it as a
        // single send. For example, if only seat 3 holds someone else, targetPosition becomes 3
        // and that seat's name is shown.
        if (targetViewList.size() == 1) {
          this.targetPosition = lastPos;
          targetNameView.setText(micSeats[lastPos].getName(getContext()));
        } else {
          this.targetPosition = target;
          targetNameView.setText(
              getResources().getString(R.string.room_send_gift_all_mic_seat));
        }
        targetIconView.setImageDrawable(null);
        targetUser = null;
        giftLine.setTargetViewList(targetViewList);
        // Returns early because targetPosition was set just above; the final assignment would
        // overwrite a collapsed seat index with TARGET_ALL.
        return;
      }
    } else {
      // Any other value, including TARGET_NONE, shows the prompt and clears the line; targetUser
      // is left as it is.
      targetNameView.setText(getResources().getString(R.string.room_send_gift_mic_seat_select));
      giftLine.setTargetView(null);
    }
    this.targetPosition = target;
  }

  public void refreshCoins() {
    AccountInfo accountInfo = UserSession.getInstance().getAccountInfo();
    if (accountInfo != null) {
      // Shows the session account's coins, or 0 when no account is stored.
      goldCoinsView.setText(getResources().getString(R.string.coin_count, accountInfo.getCoins()));
    } else {
      goldCoinsView.setText(getResources().getString(R.string.coin_count, 0));
    }
  }

  public void refreshTargets() {
    giftLine.refreshTargets();
  }

  /**
   * Dismisses any open popup along with the panel and drops the explicit user target, so the next
   * showPanel uses seat targets again.
   */
  public void hide() {
    setVisibility(GONE);
    if (micSeatPopup != null && micSeatPopup.isShowing()) {
      micSeatPopup.dismiss();
    }
    if (numPopup != null && numPopup.isShowing()) {
      numPopup.dismiss();
    }
    targetUser = null;
  }

  public void loadGifts() {
    // Cancels a pending request first, so only one fetch is in flight.
    cancelCall(giftListCall);
    giftListCall = ApiClient.api().giftList();
    giftListCall.enqueue(
        new ApiCallback<List<GiftInfo>>() {
          @Override
          public void onSuccess(@NonNull ApiResult<List<GiftInfo>> apiResult) {
            // Fills the list only while it is empty, so a list already filled by showPanel in the
            // meantime is not appended to twice. Failures are ignored.
            if (gifts.isEmpty()) {
              if (apiResult.getData() != null) {
                gifts.addAll(apiResult.getData());
              }
            }
          }

          @Override
          public void onFail(int code, @Nullable String error) {
          }
        });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.sendGiftTargetToUserBg:
        showMicSeatPopup();
        break;

      case R.id.sendGiftNumToUser:
        showNumPopup();
        break;

      case R.id.sendToUser:
        sendGift();
        break;

      case R.id.rechargeToUser:
        if (giftPanelListener != null) {
          giftPanelListener.onRechargeClick();
        }
        break;
    }
  }

  private void showMicSeatPopup() {
    // A new popup is built on each tap, so it reflects the current seats and target; a pick runs
    // selectTarget with toasts.
    micSeatPopup = new GiftMicSeatPopup(getContext(), micSeats, targetPosition);
    micSeatPopup.setListener(item -> selectTarget(item.getValue()));

    int width = micSeatPopup.getWidth();
    int height = micSeatPopup.getHeight();
    int[] location = new int[2];
    targetBgView.getLocationOnScreen(location);
    // Right-aligns the popup with the anchor and places it 5 dp above it. For example, an anchor
    // at x 700 and 200 wide with a 300-wide popup gives x 600.
    int x = location[0] - (width - targetBgView.getWidth());
    int y = location[1] - height - DensityUtils.dp(5f);
    // If the popup would start above the screen, its height is cut by the overflow and by the
    // status bar height, and it is pinned to the top. For example, y -115 with height 400 leaves
    // 285 minus the status bar.
    if (y < 0) {
      micSeatPopup.setHeight(height + y - DensityUtils.getStatusBarHeight());
      y = 0;
    }
    micSeatPopup.showAtLocation(targetBgView, Gravity.NO_GRAVITY, x, y);
  }

  private void showNumPopup() {
    numPopup = new GiftNumPopup(getContext(), giftNum, R.drawable.room_bg_gift_target_select);
    numPopup.setListener(item -> setGiftNum(item.getValue()));

    int width = numPopup.getWidth();
    int height = numPopup.getHeight();
    int[] location = new int[2];
    numView.getLocationOnScreen(location);
    int x = location[0] - (width - numView.getWidth());
    int y = location[1] - height - DensityUtils.dp(5f);
    numPopup.showAtLocation(numView, Gravity.NO_GRAVITY, x, y);
  }

  /**
   * Nothing is sent without a listener. An explicit user wins over seat targets; otherwise the ids
   * come from targetPosition and can be null when no seat is usable. The type string marks
   * all-seat sends only when targetPosition is TARGET_ALL.
   */
  private void sendGift() {
    if (giftPanelListener != null) {
      List<Integer> receiverIdList;
      if (targetUser != null) {
        receiverIdList = new ArrayList<>();
        receiverIdList.add(targetUser.getId());
      } else {
        receiverIdList = getTargetUserIds(targetPosition);
      }

      if (targetPosition == TARGET_ALL) {
        giftPanelListener.sendGift(giftId, giftNum, receiverIdList, "ALL_SEND_GIFT");
      } else {
        giftPanelListener.sendGift(giftId, giftNum, receiverIdList, "");
      }
    }
  }

  /**
   * Returns 0 for an out-of-range index or a null seat, which callers treat as no user.
   */
  private int getSeatUserId(int target) {
    if (target >=0 && target < micSeats.length) {
      MicSeatInfo seat = micSeats[target];
      if (seat != null) {
        return seat.getUserId();
      }
    }
    return 0;
  }

  /**
   * For a seat index, returns that seat's user, or null when the seat is empty. For TARGET_ALL,
   * rereads each target view's seat through its tag, so seats vacated since selection are skipped.
   * Returns null rather than an empty list.
   */
  @Nullable
  private List<Integer> getTargetUserIds(int pos) {
    if (pos >= 0 && pos < micSeats.length) {
      MicSeatInfo seat = micSeats[pos];
      if (seat.isEmpty()) {
        return null;
      }
      List<Integer> ids = new ArrayList<>();
      ids.add(seat.getUserId());
      return ids;
    } else if (pos == TARGET_ALL) {
      List<View> views = giftLine.getTargetViewList();
      if (views == null || views.isEmpty()) {
        return null;
      }

      List<Integer> ids = new ArrayList<>();
      for (View view : views) {
        if (view.getTag() instanceof MicSeatInfo) {
          int userId = getSeatUserId(((MicSeatInfo) view.getTag()).getPosition());
          if (userId > 0) {
            ids.add(userId);
          }
        }
      }
      return ids.isEmpty() ? null : ids;
    }

    return null;
  }

  // Keeps open popups anchored when the panel height changes (e.g. the keyboard shows).
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The first call records the baseline height. A baseline of 1200 and a new height of 900 give
    // heightOffset -300, which moves open popups up by 300.
    if (lastHeight == 0) {
      lastHeight = h;
    }
    if (lastHeight == h) {
      heightOffset = 0;
    } else {
      heightOffset = h - lastHeight;
    }
    updateMicSeatPopup();
    updateNumPopup();
  }

  /**
   * Recomputes the same position as showMicSeatPopup, including the top clamp, then shifts it by
   * heightOffset.
   */
  private void updateMicSeatPopup() {
    if (micSeatPopup != null && micSeatPopup.isShowing()) {
      int width = micSeatPopup.getWidth();
      int height = micSeatPopup.getHeight();
      int[] location = new int[2];
      targetBgView.getLocationOnScreen(location);
      int x = location[0] - (width - targetBgView.getWidth());
      int y = location[1] - height - DensityUtils.dp(5f);
      if (y < 0) {
        height = height + y - DensityUtils.getStatusBarHeight();
        micSeatPopup.setHeight(height);
        y = 0;
      }
      y += heightOffset;
      micSeatPopup.update(x, y, width, height);
    }
  }

  /**
   * Same placement as the seat popup but without the top clamp.
   */
  private void updateNumPopup() {
    if (numPopup != null && numPopup.isShowing()) {
      int width = numPopup.getWidth();
      int height = numPopup.getHeight();
      int[] location = new int[2];
      numView.getLocationOnScreen(location);
      int x = location[0] - (width - numView.getWidth());
      int y = location[1] - height - DensityUtils.dp(5f);
      y += heightOffset;
      numPopup.update(x, y, width, height);
    }
  }

  public void setCurUserId(int curUserId) {
    this.curUserId = curUserId;
  }

  public void setGiftPanelListener(GiftPanelListener giftPanelListener) {
    this.giftPanelListener = giftPanelListener;
  }

  public void setLoop(boolean loop) {
    this.infiniteLoop = loop;
  }

  /**
   * Overwrites every slot of the caller's seat array with a fresh MicSeatInfo for its index and
   * tags the view at the same index with it. getTargetUserIds relies on these tags.
   */
  public void setSeats(MicSeatInfo[] seats, View[] views) {
    this.micSeats = seats;
    this.seatViews = views;
    for (int i = 0; i < micSeats.length; i++) {
      micSeats[i] = new MicSeatInfo(i);
      seatViews[i].setTag(micSeats[i]);
    }
  }

  /**
   * Sets an explicit recipient and opens the panel with no seat target; showPanel then shows this
   * user's icon and name in place of the prompt.
   */
  public void setTargetUser(UserInfo users) {
    this.targetUser = users;
    showPanel(TARGET_NONE);
  }

  /**
   * Skips null or already cancelled calls.
   */
  private void cancelCall(Call call) {
    if (call != null && !call.isCanceled()) {
      call.cancel();
    }
  }

  /**
   * Resets the count to 1 on every open. With no gifts yet, it shows a loading dialog and fetches
   * the list; a non-empty result calls showCurrentTarget, which reenters here with the stored
   * target and takes the other branch.
   */
  public void showPanel(int target) {
    this.targetPosition = target;
    this.giftNum = DEFAULT_GIFT_NUM;
    if (gifts.isEmpty()) {
      cancelCall(giftListCall);
      LoadingDialog loadingDialog = new LoadingDialog(getContext());
      loadingDialog
          .setLoadingText(getResources().getString(R.string.is_loading))
          .setSuccessText(getResources().getString(R.string.loading_success))
          .setInterceptBack(true)
          .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
          .closeSuccessAnim()
          .setShowTime(1L)
          .setRepeatCount(1)
          .show();
      giftListCall = ApiClient.api().giftList();
      giftListCall.enqueue(
          new ApiCallback<List<GiftInfo>>() {
            @Override
            public void onSuccess(@NonNull ApiResult<List<GiftInfo>> apiResult) {
              List<GiftInfo> data = apiResult.getData();
              if (data != null && !data.isEmpty()) {
                loadingDialog.loadSuccess();
                gifts.clear();
                gifts.addAll(apiResult.getData());
                showCurrentTarget();
              } else {
                loadingDialog.close();
                ToastUtils.makeText(
                        getContext(), R.string.request_error_gift_list, Toast.LENGTH_SHORT)
                    .show();
              }
            }

            @Override
            public void onFail(int code, @Nullable String error) {
              loadingDialog.close();
              // Uses the server's own message for STATUS_NOTICE_TOAST and a generic gift-list
              // error otherwise.
              if (code == ApiResult.STATUS_NOTICE_TOAST) {
                ToastUtils.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
              } else {
                ToastUtils.makeText(
                        getContext(), R.string.request_error_gift_list, Toast.LENGTH_SHORT)
                    .show();
              }
            }
          });
    } else {
      // The carousel is built once per view; later opens only refresh the target, count, coins and
      // visibility.
      if (giftAdapter == null) {
        giftAdapter = new GiftPanelAdapter(gifts, infiniteLoop, itemWidth);
        giftAdapter.setListener(
            (holder, position, gift) -> {
              // Tapping a side item scrolls it to the centre and selects its gift; taps on the
              // centred item change nothing here.
              if (position != giftPager.getCurrentItem()) {
                giftPager.setCurrentItem(position);
                giftId = gift.getId();
              }
            });
        giftPager.setAdapter(giftAdapter);
        giftPager.addOnPageChangeListener(
            new ViewPager2.OnPageChangeListener() {
              @Override
              public void onPageSelected(int position) {
                giftAdapter.select(position);
                // The selected gift follows the centred page.
                giftId = giftAdapter.getItem(position).getId();
              }
            });
        PageTransformerGroup group = new PageTransformerGroup();
        group.addTransformer(new CoverTransformer(radiusPx, angle, 2));
        giftPager.setPageTransformer(group);
        View child = giftPager.getChildAt(0);
        if (child instanceof RecyclerView) {
          RecyclerView recyclerView = ((RecyclerView) child);
          // The padding leaves room for two items on each side of the centred one. With the
          // numbers above it is 192 * 2 + 60 - 6 = 438 px per side.
          int pagePadding = itemWidth * 2 + spacing * 2 - spacing / 5;
          recyclerView.setPadding(pagePadding, 0, pagePadding, 0);
          recyclerView.setClipToPadding(false);
          recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        }
        // In loop mode start in the middle of the virtual range, aligned to the first gift.
        int position =
            infiniteLoop
                ? Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % gifts.size()
                : gifts.size() / 2;
        // With five gifts, MAX_VALUE / 2 is 1073741823 with remainder 3, so the start is
        // 1073741820, a multiple of 5. Without looping, the middle gift is chosen.
        giftPager.setCurrentItem(position, false);
        ViewTreeObserver observer = giftPager.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // Runs once, after layout gives the pager its size. The ring is an itemWidth
                // square centred horizontally, with its top at giftLine's height minus the pager's
                // height.
                observer.removeOnGlobalLayoutListener(this);
                RectF bounds =
                    new RectF(
                        (screenWidth - itemWidth) / 2f,
                        giftLine.getHeight() - giftPager.getHeight(),
                        (screenWidth + itemWidth) / 2f,
                        giftLine.getHeight() - giftPager.getHeight() + itemWidth);
                giftLine.setSourceRingBounds(bounds);
              }
            });
      }
      // selectTarget(TARGET_NONE) overwrites targetPosition, so the requested target is saved
      // first and then reapplied, with toasts if it is refused.
      int requestedTarget = targetPosition;
      selectTarget(TARGET_NONE, false);
      selectTarget(requestedTarget);
      // Pushes the reset count of 1 to the label.
      setGiftNum(giftNum);
      refreshCoins();
      setVisibility(VISIBLE);
      // An explicit user overrides the name that selectTarget just wrote; otherwise any previous
      // icon and tint are cleared.
      if (targetUser != null) {
        ImageLoader.loadBitmap(getContext(), targetUser.getIcon(), targetIconView);
        targetNameView.setText(targetUser.getNickName());
      } else {
        ImageLoader.clearImage(getContext(), targetIconView);
        targetIconView.setImageDrawable(null);
        targetIconView.clearColorFilter();
      }
    }
  }
}
