/*
 * Wraps a play engine created at runtime and runs a remote play session around it. A start call
 * queues a ConnectTask. Its successful reply supplies the session id, device code, time limit and
 * quality presets. The engine is then started and a one-second countdown begins that renews the
 * session each counted minute, feeds the time listener and uploads statistics at chosen second
 * counts. Engine callbacks arrive through dynamic proxies, are handled by the same-named methods
 * here and passed on to the upper listeners, and the event reporter records each stage. Stopping
 * cancels the timer, sends the final log and exit report once and disconnects once; unbinding is a
 * separate call guarded the same way.
 */
package com.caldalor.player.playinterface;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.caldalor.player.core.IPlayEngine;
import com.caldalor.player.core.PlayCallback;
import com.caldalor.player.core.PlayStatisticV2;
import com.caldalor.player.core.SWPlayProperty;
import com.caldalor.player.playinterface.device.DeviceInfo;
import com.caldalor.player.playinterface.device.NetworkUtils;
import com.caldalor.player.playinterface.model.EventMessage;
import com.caldalor.player.playinterface.model.PlayDurationEvent;
import com.caldalor.player.playinterface.model.PlayQueueInfo;
import com.caldalor.player.playinterface.model.PlayQueueStatus;
import com.caldalor.player.playinterface.model.PlayStatisticRecord;
import com.caldalor.player.playinterface.upload.ConnectTask;
import com.caldalor.player.playinterface.upload.DisconnectTask;
import com.caldalor.player.playinterface.upload.KeepAliveTask;
import com.caldalor.player.playinterface.upload.NetworkTask;
import com.caldalor.player.playinterface.upload.PlayItemsTask;
import com.caldalor.player.playinterface.upload.UnbindDeviceTask;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the network listener for every task it creates and as the invocation handler behind the
 * three engine listener proxies, so network results and engine callbacks all land on this one
 * object.
 */
public class SWPlayer implements ISWPlayer, IPlayCallback.IPlayListener, IPlayCallback.IPlayRealTimeListener,
  IPlayCallback.IPlayPropertyChangedListener, InvocationHandler,
  NetworkTask.NetworkListener {

  /**
   * Values for the reason argument of unbindDevice; nothing in this class picks among them.
   */
  public static final int UNBIND_REASON_EXIT_BY_USER = 0;
  public static final int UNBIND_REASON_EXIT_BY_ERROR = 1;
  public static final int UNBIND_REASON_EXIT_BY_TIME_OVER = 2;
  public static final int UNBIND_REASON_EXIT_BY_UNKNOWN = -1;
  public static final int UNBIND_TYPE_CLOUD_GAME_TIME_OVER = 0;

  /**
   * Millisecond units: the timer ticks every TIME_SECOND and renews after TIME_MINUTE of counted
   * ticks.
   */
  public static final long TIME_SECOND = 1000L;
  public static final long TIME_MINUTE = 60 * TIME_SECOND;

  public static final Logger LOGGER = Logger.createLogger(SWPlayer.class.getSimpleName());

  /**
   * Created once in the constructor from the class the loader provides; every playback, key and
   * quality call is delegated to it.
   */
  public final IPlayEngine playEngine;

  /**
   * Replaced by the try-play time from a successful ConnectTask, then multiplied by TIME_SECOND
   * for the timer; for example 600 gives a 600000 ms countdown.
   */
  public int playTimeLimit = 10 * 60; // 10m，单位秒
  public boolean vipPlay;

  /**
   * Application context saved in startPlayInternal and used by all later network tasks and
   * reports; null until a start call passes a non-null context.
   */
  public Context context;

  /**
   * Latest task of each kind; the start and disconnect tasks are compared by identity in the
   * network callbacks to tell their results apart.
   */
  public KeepAliveTask renewRequest;
  public ConnectTask startRequest;
  public DisconnectTask disconnectRequest;
  public UnbindDeviceTask unbindRequest;

  public String playId;
  public String padCode;

  public String appId;
  public String appKey;
  public Map<String, String> extraParams;

  /**
   * retryType from the last reconnect start, reported on reconnect success and then reset to 0.
   */
  public int reconnectReason;
  public PlayTimer playTimer;
  public EventReporter eventTracker;

  public int renewTipsTime = 0;
  public int renewKeepTime = 0;
  public boolean enableQueue = false;

  /**
   * Once-only guards, set before the disconnect or unbind task runs and not cleared anywhere here,
   * so each request is sent at most once per instance.
   */
  public boolean disconnectSent = false;
  public boolean unbindSent = false;

  /**
   * Stays -1 until onPlayStarted sets it to 0; the timer counts seconds only when it is not -1, so
   * time before the first frame is not counted.
   */
  public int playSeconds = -1;

  public IPlayCallback.IPlayListener playListener;

  /**
   * Second counts at which statistics are uploaded; the defaults are replaced by the server's
   * report times when the connect reply has them.
   */
  public int[] renewOptions = {15, 30, 60, 120};

  /**
   * Main-thread handler, used to report a failed engine start as a play error.
   */
  public static Handler sHandler = new Handler(Looper.getMainLooper());

  public SWPlayerProperty playerProperty;

  public IPlayCallback.IPlayPropertyChangedListener propertyListener;
  public IPlayCallback.IPlayRealTimeListener realTimeListener;

  /**
   * Quality presets from the connect reply. Each preset's getSize() is its play level, and its
   * getCount(), getTotal() and getIndex() supply fps, resolution and bitrate.
   */
  public List<PlayQueueStatus> playConfigs;
  public int currentPlayLevel; // 0:none 1:high 2:middle 3:low
  /**
   * playStarted and playReady decide which report onPlayError sends; stopped keeps the final log
   * and exit report from repeating.
   */
  public boolean playStarted = false;
  public static final int PLAY_LEVEL_NONE = 0;
  public static final int PLAY_LEVEL_HIGH = 1;
  public static final int PLAY_LEVEL_MIDDLE = 2;
  public static final int PLAY_LEVEL_LOW = 3;
  public PlayQueueInfo playQueueInfo;
  public boolean stopped = false;
  public boolean playReady = false;

  /**
   * Loads the engine class from SWPlayLoader and instantiates it through its no-argument
   * constructor. Any Exception or Error, such as a failed lookup or cast, is wrapped in
   * SWPlayException, so no instance is returned without an engine.
   */
  public SWPlayer() throws SWPlayException {
    try {
      Class playerClass = SWPlayLoader.get().coreClass;
      Object playerObject = playerClass.newInstance();
      playEngine = (IPlayEngine) playerObject;
      eventTracker = new EventReporter();
    } catch (Exception e) {
      throw new SWPlayException(e);
    } catch (Error e) {
      throw new SWPlayException(e);
    }
  }

  /**
   * Applies the first preset whose getSize() equals playLevel. For playLevel 2 and a preset with
   * size 2, count 30, total 720 and index 4000, fps 30, resolution 720 and bitrate 4000 are set
   * and currentPlayLevel becomes 2. Returns false, with the level unchanged, when presets are
   * missing or none matches.
   */
  public boolean changePlayLevel(int playLevel) {
    if (playConfigs == null || playConfigs.size() == 0) {
      LOGGER.warn("changePlayLevel error: playConfigList is empty");
      return false;
    }
    for (int i = 0; i < playConfigs.size(); i++) {
      PlayQueueStatus config = playConfigs.get(i);
      if (config != null && config.getSize() == playLevel) {
        setFps(config.getCount());
        setResolution(config.getTotal());
        setBitrate(config.getIndex());
        currentPlayLevel = playLevel;
        LOGGER.warn("changePlayLevel success playLevel " + playLevel);
        return true;
      }
    }
    LOGGER.warn("changePlayLevel error: not find playLevel " + playLevel);

    return false;
  }

  public int getCurrentPlayLevel() {
    return currentPlayLevel;
  }

  @Override
  public Fragment getFragment() {
    return playEngine.getFragment();
  }

  public String getPadCode() {
    return padCode;
  }

  public String getPlayId() {
    return playId;
  }

  public PlayQueueInfo getPlayQueueInfo() {
    return playQueueInfo;
  }

  public View getPlayerView() {
    return playEngine.getPlayerView();
  }

  public int getRenewKeepTime() {
    return renewKeepTime;
  }

  public int getRenewTipsTime() {
    return renewTipsTime;
  }

  /**
   * True after a failed start with queueing enabled, since queue info is stored nowhere else.
   */
  public boolean hasQueueInfo() {
    return playQueueInfo != null;
  }

  @Override
  public Object invoke(Object o, Method method, Object[] args) throws Throwable {
    try {
      String mtdName = method.getName();
      if ("onFirstFrameDrew".equals(mtdName)) {
        onPlayStarted(playTimeLimit);
      } else {
        Class clazz = getClass();
        Method declMethod = clazz.getDeclaredMethod(method.getName(), method.getParameterTypes());
        declMethod.invoke(SWPlayer.this, args);
      }
    } catch (Throwable e) {
      LOGGER.warnWithCause("invoke method " + method.getName() + " failed", e);
    }
    return null;
  }

  public boolean isAutoScreenOrientation() {
    return playEngine.isAutoScreenOrientation();
  }

  public boolean isEnableQueue() {
    return enableQueue;
  }

  public boolean isGrayMode() {
    return playEngine.isGrayMode();
  }

  public boolean isVipPlay() {
    return vipPlay;
  }

  @Override
  public void onBitrateChanged(int bitrate) {
    if (propertyListener != null) {
      propertyListener.onBitrateChanged(bitrate);
    }
  }

  @Override
  public void onEncodeTypeChanged(int encodeType) {
    if (propertyListener != null) {
      propertyListener.onEncodeTypeChanged(encodeType);
    }
  }

  @Override
  public void onFpsChanged(int fps) {
    if (propertyListener != null) {
      propertyListener.onFpsChanged(fps);
    }
  }

  @Override
  public void onMaxIdrChanged(int value) {
    if (propertyListener != null) {
      propertyListener.onMaxIdrChanged(value);
    }
  }

  @Override
  public void onNetworkError(@NonNull NetworkTask task, @NonNull String reason) {
    LOGGER.warn("onNetworkError:" + task + " error:" + reason);
    if (task == startRequest) {
      // With queueing on, the queue info from the failed reply is kept for getPlayQueueInfo and
      // hasQueueInfo.
      if (isEnableQueue()) {
        playQueueInfo = startRequest.getQueueInfo();
      }

      // Category and code are -1, so the network result code and message reach the listener as the
      // sub-code and text.
      onPlayError(-1, -1, task.getResultCode(), task.getMessage());
      eventTracker.reportMessage(context, task.getResultCode(), task.getMessage());

    }
  }

  @Override
  public void onNetworkSuccess(@NonNull NetworkTask task) {
    if (task == startRequest) {
      playId = startRequest.getPlayId();
      padCode = startRequest.getPadCode();
      playTimeLimit = startRequest.getTryPlayTime();
      vipPlay = startRequest.isVipPlay();

      renewTipsTime = startRequest.getRenewTipsTime();
      renewKeepTime = startRequest.getRenewKeepTime();

      if (startRequest.getReportTimes() != null) {
        renewOptions = startRequest.getReportTimes();
      }
      onRequestDeviceSuccess(padCode, startRequest.getSessionId());
      // A property given to startPlayPad wins. Otherwise one is built from the presets: the
      // level-1 preset for VIP play, else the first preset with isPaused() set. If neither exists,
      // the engine gets a freshly constructed property. Both lookups also set currentPlayLevel.
      SWPlayerProperty playProperty = playerProperty;
      if (playProperty == null) {
        playProperty =  new SWPlayerProperty();
        // This reply's presets are stored only on this path, so after startPlayPad with its own
        // property, changePlayLevel and setDefPlayConfig do not see them.
        playConfigs = startRequest.getPlayConfigs();
        PlayQueueStatus playConfig = vipPlay ? findHighPlayConfig() : findDefaultPlayConfig();
        if (playConfig != null) {
          playProperty.setResolutionLevel(playConfig.getTotal());
          playProperty.setBitrate(playConfig.getIndex());
          playProperty.setFps(playConfig.getCount());
          playProperty.setEnableAudio(playConfig.isActive());
          playProperty.setEncodeType(playConfig.getPriority());
          playProperty.setMaxIdr(playConfig.getLastError());

        }
      }
      boolean result = startPlay(startRequest.getPackageName(), startRequest.getResultJson(), appId, appKey, extraParams, playProperty);
      // The error is posted to the main thread instead of raised here; when it runs, onPlayError
      // cancels the timer that is still created below.
      if (!result) {
        Runnable run = new Runnable() {
          @Override
          public void run() {
            onPlayError(-1, -1, -1, "startPlay failed");
          }
        };
        sHandler.post(run);
      }
      // Any timer from an earlier session is cancelled first, so only one countdown drives
      // renewals.
      if (playTimer != null) {
        playTimer.cancel();
      }
      playTimer = new PlayTimer(playTimeLimit * TIME_SECOND);
      playTimer.start();

      eventTracker.applyControlInfo(playId, startRequest.getPackageName(),
        padCode, startRequest.getResultJson());

      eventTracker.reportCode(context, EventReporter.CODE_QUALITY_CHANGE);

    } else if (task == disconnectRequest) {
      // 断开连接成功后无需处理
    }
  }

  @Override
  public void onPlayError(int errCategory, int errorCode, int subErrorCode, String message) {
    if (playStarted) {
      eventTracker.reportResolution(context, errCategory, errorCode, subErrorCode, message);
    } else {
      eventTracker.reportQuality(context, playReady, errCategory, errorCode, subErrorCode, message);
    }
    if (playListener != null) {
      playListener.onPlayError(errCategory, errorCode, subErrorCode, message);
    }
    if (playTimer != null) {
      playTimer.cancel();
    }
  }

  @Override
  public void onPlayReady(boolean isPlay) {
    if(playListener!=null){
      playListener.onPlayReady(isPlay);
    }
    // Set after the listener call, so a report made during that call still sees the old value.
    playReady = true;
  }

  @Override
  public void onPlayReconnectStart(int retryType, int errorCode, int subErrorCode, int retryCount, String errorDesc) {
    if (playListener != null) {
      playListener.onPlayReconnectStart(retryType, errorCode, subErrorCode, retryCount, errorDesc);
    }
    // Saved so the matching success report can say which reconnect type recovered.
    reconnectReason = retryType;
    eventTracker.reportBitrate(context, retryType, errorCode, subErrorCode, retryCount, errorDesc);
  }

  @Override
  public void onPlayReconnectSuccess() {
    if (playListener != null) {
      playListener.onPlayReconnectSuccess();
    }
    eventTracker.reportPlayState(context, reconnectReason);
    reconnectReason = 0;
  }

  @Override
  public void onPlayStarted(int playTimeLimit) {
    if (playListener != null) {
      playListener.onPlayStarted(playTimeLimit);
    }

    playStarted = true;
    playSeconds = 0;

    eventTracker.reportCode(context, EventReporter.CODE_RESOLUTION_CHANGE);
  }

  @Override
  public void onPlayUICreated() {
    if (playListener != null) {
      playListener.onPlayUICreated();
    }
  }

  @Override
  public void onQualityLevelChanged(int level) {
    if (propertyListener != null) {
      propertyListener.onQualityLevelChanged(level);
    }
  }

  @Override
  public void onRemoteMessage(String message) {
    // transfer
    if (playListener != null) {
      playListener.onRemoteMessage(message);
    }
  }

  @Override
  public void onRequestDeviceSuccess(String padCode, String sessionId) {
    if (playListener != null) {
      playListener.onRequestDeviceSuccess(padCode, sessionId);
    }
  }

  @Override
  public void onResolutionLevelChanged(int resolutionLevel, int resolution) {
    if (propertyListener != null) {
      propertyListener.onResolutionLevelChanged(resolutionLevel, resolution);
    }
  }

  @Override
  public void onScreenOrientationChanged(boolean isLandscape) {
    if (playListener != null) {
      playListener.onScreenOrientationChanged(isLandscape);
    }
  }

  @Override
  public void onUpdateAVDetail(int bitrate, int fps, int aBitrate, int sampleRate) {
    if (realTimeListener != null) {
      realTimeListener.onUpdateAVDetail(bitrate, fps, aBitrate, sampleRate);
    }
  }

  @Override
  public void onUpdateNetworkDelay(int delay) {
    if (realTimeListener != null) {
      realTimeListener.onUpdateNetworkDelay(delay);
    }
  }

  @Override
  public void onUpdatePlayDetail(int usedCpu, int usedRam, int maxCupScore) {
    if (realTimeListener != null) {
      realTimeListener.onUpdatePlayDetail(usedCpu, usedRam, maxCupScore);
    }
  }

  /**
   * Same as setEnablePlay(true).
   */
  public void play() {
    setEnablePlay(true);
  }

  @Override
  public void sendBackKeyEvent() {
    playEngine.sendBackKeyEvent();
  }

  @Override
  public void sendHomeKeyEvent() {
    playEngine.sendHomeKeyEvent();
  }

  @Override
  public void sendMenuKeyEvent() {
    playEngine.sendMenuKeyEvent();
  }

  public void setAutoScreenOrientation(boolean value) {
    playEngine.setAutoScreenOrientation(value);
  }

  @Override
  public void setBitrate(int bitrate) {
    playEngine.setBitrate(bitrate);
  }

  /**
   * Applies the preset chosen by findDefaultPlayConfig, which also updates currentPlayLevel;
   * returns false when no preset has isPaused() set.
   */
  public boolean setDefPlayConfig() {
    PlayQueueStatus playConfig = findDefaultPlayConfig();
    if (playConfig != null) {
      setFps(playConfig.getCount());
      setResolution(playConfig.getTotal());
      setBitrate(playConfig.getIndex());
      return true;
    } else {
      LOGGER.warn("setDefPlayConfig error: def playConfigInfo is null");
    }
    return false;
  }

  public void setEnablePlay(boolean value) {
    playEngine.setEnablePlay(value);
  }

  public void setEnableQueue(boolean value) {
    enableQueue = value;
  }

  /**
   * Turns statistics on or off in the engine and the event reporter together.
   */
  public void setEnableStatistic(boolean value) {
    playEngine.enableStatistic(value);
    eventTracker.setEnabled(value);
  }

  @Override
  public void setFps(int fps) {
    playEngine.setFps(fps);
  }

  public void setGrayMode(boolean value) {
    playEngine.setGrayMode(value);
  }

  /**
   * 引擎回调经动态代理转发到本对象的同名方法，再交给上层监听
   */
  @Override
  public void setPlayListener(IPlayCallback.IPlayListener listener) {
    // Replacing the listener also installs a new proxy on the engine. The proxy is built in the
    // class loader of the listener class from SWPlayLoader, and its calls go to invoke.
    playListener = listener;

    Class playCls = SWPlayLoader.get().playClass;
    PlayCallback.PlayListener eventListener = (PlayCallback.PlayListener)
      Proxy.newProxyInstance(playCls.getClassLoader(), new Class[] {playCls}, this);
    playEngine.setPlayListener(eventListener);
  }

  @Override
  public void setPlayPropertyChangedListener(IPlayCallback.IPlayPropertyChangedListener listener) {
    // Works like setPlayListener: property callbacks reach the stored listener through a proxy
    // handled by invoke.
    propertyListener = listener;

    Class propertiesCls = SWPlayLoader.get().infoClass;
    PlayCallback.PlayPropertyChangedListener eventListener = (PlayCallback.PlayPropertyChangedListener)
      Proxy.newProxyInstance(propertiesCls.getClassLoader(), new Class[] {propertiesCls}, this);
    playEngine.setPlayPropertyChangedListener(eventListener);
  }

  @Override
  public void setPlayRealTimeListener(IPlayCallback.IPlayRealTimeListener listener) {
    // Works like setPlayListener: real-time callbacks reach the stored listener through a proxy
    // handled by invoke.
    realTimeListener = listener;

    Class realTimeCls = SWPlayLoader.get().listenerClass;
    PlayCallback.PlayRealTimeListener eventListener = (PlayCallback.PlayRealTimeListener)
      Proxy.newProxyInstance(realTimeCls.getClassLoader(), new Class[] {realTimeCls}, this);
    playEngine.setPlayRealTimeListener(eventListener);
  }

  /**
   * Read by PlayTimer on each tick and at timeout; no engine proxy is needed because the timer
   * belongs to this class.
   */
  public void setPlayTimeListener(IPlayCallback.IPlayTimeListener listener) {
    timeListener = listener;
  }

  @Override
  public void setQuality(int value) {
    playEngine.setQuality(value);
  }

  @Override
  public void setResolution(int value) {
    playEngine.setResolution(value);
  }

  /**
   * Each start overload funnels into startPlayInternal or startPlayPad, with unused arguments
   * passed as null and a time limit of 0.
   */
  public boolean startPlay(Context context, String playKey) {
    return startPlayInternal(context, playKey, null, null, null, null, null, null, 0, null);
  }

  public boolean startPlayApp(Context context, String packageName, String channelId) {
    return startPlayInternal(context, null, packageName, null, null, null, channelId, null, 0, null);
  }

  public boolean startPlayPad(Context context, String padCode, long tryTime, SWPlayerProperty property)
    throws IllegalArgumentException {
    return startPlayPad(context, padCode, tryTime, null, null, null, null, null, null, property, null);
  }

  @Override
  public void stopPlay() {
    playEngine.stopPlay();

    if (playTimer != null) {
      playTimer.cancel();
    }

    if (!stopped) {
      sendPlayLog(context, playSeconds);
      eventTracker.reportCode(context, EventReporter.CODE_EXIT);
    }

    disconnectIfNeeded();

    stopped = true;
  }

  /**
   * Does nothing without a playId or after a first unbind, since unbindSent is set before the task
   * runs and never cleared here.
   */
  public void unbindDevice(String playId, String packageName, int operateType, int reason, String reasonDes) {

    LOGGER.debug("unbindDevice playId:" + playId +
      " appId:" + packageName + " send:" + unbindSent);
    if (playId == null) {
      return;
    }

    if (unbindSent) {
      return;
    }

    unbindSent = true;

    unbindRequest = new UnbindDeviceTask(playId, packageName, operateType, reason, reasonDes);
    unbindRequest.setListener(this);
    unbindRequest.execute(context);
  }

  /**
   * Sends one DisconnectTask for the session; without a playId no session was granted, so nothing
   * is sent.
   */
  private void disconnectIfNeeded() {
    LOGGER.debug("doDisconnectIfNeed playId:" + playId + " send:" + disconnectSent);
    if (playId == null) {
      return;
    }

    if (disconnectSent) {
      return;
    }

    disconnectSent = true;

    disconnectRequest = new DisconnectTask(playId);
    disconnectRequest.setListener(this);
    disconnectRequest.execute(context);
  }

  /**
   * Returns the first non-null preset with isPaused() set and records its size as
   * currentPlayLevel; with no match the level becomes PLAY_LEVEL_NONE. For a missing or empty list
   * it returns null and leaves the level as it was.
   */
  private PlayQueueStatus findDefaultPlayConfig() {
    if (playConfigs == null || playConfigs.size() == 0) {
      return null;
    }
    for (int i = 0; i < playConfigs.size(); i++) {
      PlayQueueStatus config = playConfigs.get(i);
      if (config != null && config.isPaused()) {
        currentPlayLevel = config.getSize();
        return config;
      }
    }
    currentPlayLevel = PLAY_LEVEL_NONE;
    return null;
  }

  /**
   * Same as findDefaultPlayConfig but matches size 1, the high level.
   */
  private PlayQueueStatus findHighPlayConfig() {
    if (playConfigs == null || playConfigs.size() == 0) {
      return null;
    }
    for (int i = 0; i < playConfigs.size(); i++) {
      PlayQueueStatus config = playConfigs.get(i);
      if (config != null && config.getSize() == 1) {
        currentPlayLevel = config.getSize();
        return config;
      }
    }
    currentPlayLevel = PLAY_LEVEL_NONE;
    return null;
  }

  /**
   * Orientation of the engine's fragment; portrait when the engine or fragment is absent or
   * reading the configuration throws.
   */
  private int getOrientation() {
    if (playEngine == null || playEngine.getFragment() == null) {
      return Configuration.ORIENTATION_PORTRAIT;
    }
    try {
      return playEngine.getFragment().getResources().getConfiguration().orientation;
    } catch (Exception e) {
      //do nothing
    }
    return Configuration.ORIENTATION_PORTRAIT;
  }

  /**
   * Keep-alive for the current playId, started by the timer every counted minute; onNetworkSuccess
   * does nothing with its result.
   */
  private void renewPlay() {
    renewRequest = new KeepAliveTask(playId);
    renewRequest.setListener(this);
    renewRequest.execute(context);
  }

  public boolean startPlay(Context context, String playKey, String channelId) {
    return startPlayInternal(context, playKey, null, null, null, null, channelId, null, 0, null);
  }

  public boolean startPlayApp(Context context, String packageName, String appId, String uid, Map<String, String> params,
                            String channelId) {
    return startPlayInternal(context, null, packageName, appId, uid, params, channelId, null, 0, null);
  }

  public boolean startPlayPad(Context context, String padCode, long tryTime) throws IllegalArgumentException {
    return startPlayPad(context, padCode, tryTime, null, null, null, null, null, null, null, null);
  }

  /**
   * Returns false with no side effects while a previous connect task is still running or when
   * context is null. Otherwise it saves the application context, appId, uid as appKey and params
   * for onNetworkSuccess. A true result only means the request was queued, not that a device was
   * granted.
   */
  private boolean startPlayInternal(Context context, String playKey, String packageName, String appId,
                                    String uid, Map<String, String> params, String channelId, String padCode,
                                    long timeLimit, String paaSid) {
    if (startRequest != null && startRequest.getStatus() == AsyncTask.Status.RUNNING) {
      return false;
    }
    if (context == null) {
      return false;
    }
    this.context = context.getApplicationContext();
    this.appId = appId;
    this.appKey = uid;
    this.extraParams = params;
    startRequest = new ConnectTask(playKey, packageName, enableQueue,
      channelId, padCode, timeLimit, paaSid);
    startRequest.setListener(this);
    startRequest.execute(context);

    eventTracker.reportCode(this.context, EventReporter.CODE_OPEN);

    return true;
  }

  public boolean startPlay(Context context, String playKey, String appId, String appKey, Map<String, String> params) {
    return startPlayInternal(context, playKey, null, appId, appKey, params, null, null, 0, null);
  }

  public boolean startPlayPad(Context context, String padCode, String channelId, long tryTime, String paasId)
    throws IllegalArgumentException {
    return startPlayPad(context, padCode, tryTime, null, channelId, null, null, null, null, null, paasId);
  }

  @Override
  public boolean startPlay(String playKey, String clientTag, SWPlayerProperty property) {
    return startPlay(playKey, clientTag, null, null, null, property);
  }

  /**
   * An empty padCode throws before any state changes. The given property, even null, replaces
   * playerProperty and decides in onNetworkSuccess whether presets are used.
   */
  public boolean startPlayPad(Context context, String padCode, long tryTime, String playKey,
                               String channelId, String appId, String uid, Map<String, String> params,
                               String buildTag, SWPlayerProperty property, String paasId)
    throws IllegalArgumentException {
    if (TextUtils.isEmpty(padCode)) {
      throw new IllegalArgumentException("padCode can not be empty");
    }
    this.playerProperty = property;
    return startPlayInternal(context, playKey, channelId, appId, uid, params, buildTag, padCode, tryTime, paasId);
  }

  @Override
  public boolean startPlay(String playKey, String clientTag, String packageName,
                           String gameId, Map<String, String> custom,
                           SWPlayerProperty property) {
    SWPlayProperty playProperty = new SWPlayProperty();
    playProperty.setQualityLevel(property.getQualityLevel());
    playProperty.setEncodeType(property.getEncodeType());
    playProperty.setResolutionLevel(property.getResolutionLevel());
    playProperty.setEnableAudio(property.isEnableAudio());
    playProperty.setBitrate(property.getBitrate());
    playProperty.setFps(property.getFps());
    playProperty.setMaxIdr(property.getMaxIdr());
    playProperty.setEnableAVDetail(property.isEnableAVDetail());
    playProperty.setEnableShowDelay(property.isEnableShowDelay());
    if (packageName == null && gameId == null && custom == null) {
      return playEngine.startPlay(playKey, clientTag, playProperty);
    } else {
      return playEngine.startPlay(playKey, clientTag, packageName, gameId, custom,
        playProperty);
    }
  }

  public int getPlayTimeLimit() {
    return playTimeLimit;
  }

  /**
   * Uploads statistics when the counted seconds equal one of renewOptions. With the defaults,
   * playSeconds reaching 15 sends a log for 15; counts that match no value send nothing.
   */
  private void reportRenewMinute(int playDuration) {
    if (renewOptions == null) {
      return;
    }

    for (int i = 0; i < renewOptions.length; ++i) {
      if (renewOptions[i] == playDuration) {
        sendPlayLog(context, playDuration);
        break;
      }
    }
  }

  /**
   * Builds one PlayDurationEvent from the engine's current statistics plus device, screen and
   * network details and uploads it with PlayItemsTask. Nothing is sent when the engine has no
   * statistics.
   */
  private void sendPlayLog(Context context, int playDuration) {
    if (playEngine == null) {
      return;
    }
    PlayStatisticV2 statistic = playEngine.getStatisticV2();
    if (statistic == null) {
      return;
    }

    LOGGER.debug("sendLogEvent playDuration: " + playDuration);
    List<EventMessage> eventMessageList = new ArrayList<>();
    PlayStatisticRecord record = new PlayStatisticRecord();
    record.loadFrom(statistic);
    record.setPlayDuration(playDuration);
    record.setPackageName(context.getPackageName());
    record.setPhoneScreenOrientation(getOrientation() == Configuration.ORIENTATION_PORTRAIT ?
      "portrait" : "landscape");
    record.setPhoneOsVersionCode(DeviceInfo.getSdkVersion());
    record.setPhoneOsVersionName(DeviceInfo.getOsVersion());
    record.setPhoneModel(DeviceInfo.getModel());
    record.setPhoneResolution(DeviceInfo.getResolution(context));
    record.setPhoneNetType(NetworkUtils.getNetworkName(context));
    EventMessage eventMessage = new PlayDurationEvent();
    eventMessage.setPayload(record);
    eventMessageList.add(eventMessage);

    PlayItemsTask itemsTask = new PlayItemsTask(eventMessageList);
    itemsTask.execute(context);
  }

  /**
   * Countdown of playTimeLimit seconds with a one-second tick interval, created anew for each
   * successful start.
   */
  public class PlayTimer extends CountDownTimer {
    /**
     * Adds TIME_SECOND per tick regardless of the real interval. After 60 ticks it reaches
     * TIME_MINUTE, triggers a renewal and restarts from 0.
     */
    public long countSinceMinute = 0;

    public PlayTimer(long millisInFuture) {
      super(millisInFuture, TIME_SECOND);
    }

    @Override
    public void onFinish() {
      LOGGER.debug("PlayTimer time out");
      if (getPlayTimeListener(SWPlayer.this) != null) {
        getPlayTimeListener(SWPlayer.this).onPlayTimeOut();
      }

      // -1 表示尚未开始播放
      if (SWPlayer.getPlaySeconds(SWPlayer.this) != -1) {
        incrementPlaySeconds(SWPlayer.this);
      }
    }

    @Override
    public void onTick(long millisUntilFinished) {
      countSinceMinute += TIME_SECOND;
      if (countSinceMinute >= TIME_MINUTE) {
        countSinceMinute = 0;
        // 重新续约
        renewPlay(SWPlayer.this);
      }
      if (getPlayTimeListener(SWPlayer.this) != null) {
        getPlayTimeListener(SWPlayer.this).onPlayTimeTick(millisUntilFinished);
      }

      if (SWPlayer.getPlaySeconds(SWPlayer.this) != -1) {
        incrementPlaySeconds(SWPlayer.this);
      }

      SWPlayer player = SWPlayer.this;
      reportPlayDuration(player, getPlaySeconds(player));
    }
  }

  /**
   * Static accessors let PlayTimer reach the outer fields and methods through an explicit
   * instance.
   */
  public static int getPlaySeconds(SWPlayer player) {
    return player.playSeconds;
  }

  /**
   * Returns the count before the increment; the callers here ignore the result.
   */
  public static int incrementPlaySeconds(SWPlayer player) {
    return player.playSeconds++;
  }

  public static IPlayCallback.IPlayTimeListener getPlayTimeListener(SWPlayer player) {
    return player.timeListener;
  }

  /**
   * Set by setPlayTimeListener and read only by PlayTimer.
   */
  public IPlayCallback.IPlayTimeListener timeListener;

  public static void renewPlay(SWPlayer player) {
    player.renewPlay();
  }

  public static void reportPlayDuration(SWPlayer player, int playDuration) {
    player.reportRenewMinute(playDuration);
  }
}
