/*
 * Asks the server to start a play session and keeps the parsed result in fields that callers read
 * through the getters after the task completes. The constructor picks the request action from
 * whether a pad code was given, and addParams fills the request body for that mode. The reply
 * lands in parseSuccessResponse or, for a non-200 status, in parseErrorResponse, which may leave
 * queue info pointing to a waiting queue. Each section of the success body is parsed in its own
 * try block, so a missing optional part leaves its fields at their defaults instead of failing the
 * task.
 */
package com.caldalor.player.playinterface.upload;

import android.text.TextUtils;

import com.caldalor.player.core.SWPlayEngine;
import com.caldalor.player.playinterface.Logger;
import com.caldalor.player.playinterface.model.PlayQueueInfo;
import com.caldalor.player.playinterface.model.PlayQueueStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConnectTask extends NetworkTask{
    public static final Logger connectLogger = Logger.createLogger("ConnectTask");

    public final String appId;
    public final String appPkg;
    public final String requestPadCode;
    public final long onlineTime;
    public final String channelId;

    public boolean supportQueue;
    public String queuePlayId;

    public String playId;
    /**
     * This default is kept when the reply lacks tryPlayTime or when it cannot be read as an int.
     */
    public int tryPlayTime = 600;
    public boolean vipPlay;
    public int renewTipsTime = 0;
    public int renewKeepTime = 0;

    /**
     * Stays null when the reply has no playReportTime array.
     */
    public int reportTimes[];

    public String resultJson;
    public String padCode;
    public String sessionId;
    public String packageName;

    public List<PlayQueueStatus> playConfigs;

    //set from an error response that carries queue info
    public PlayQueueInfo queueInfo;

    public ConnectTask(String appId,
                       String appPkg,
                       boolean isSupportQueue,
                       String queuePlayId,
                       String padCode,
                       long onlineTime,
                       String channelId) {
        // An empty or null pad code selects the connect action and any other value selects
        // connectDevice; addParams uses the same test.
        super(TextUtils.isEmpty(padCode) ? "connect" : "connectDevice");
        connectLogger.debug("connect mode " + getAction());
        this.appId = appId;
        this.appPkg = appPkg;

        this.supportQueue = isSupportQueue;
        this.queuePlayId = queuePlayId;

        this.requestPadCode = padCode;
        this.onlineTime = onlineTime;
        this.channelId = channelId;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        // queuePlayId is sent in both modes whenever it is non-empty.
        if(!TextUtils.isEmpty(this.queuePlayId)) {
            params.put("queuePlayId", this.queuePlayId);
        }
        // Device mode sends appId as the string "0" together with the pad code, online time,
        // package and channel. Plain mode sends the real appId and the queue support flag instead.
        if (!TextUtils.isEmpty(requestPadCode)) {
            params.put("padCode", requestPadCode);
            params.put("onlineTime", onlineTime);
            params.put("appId", "0");
            params.put("appPkg", this.appPkg);
            params.put("channelId", channelId);
        } else {
            params.put("appId", appId);
            params.put("appPkg", appPkg);
            params.put("isSupportQueue", supportQueue);
        }

        // Throwable is caught so that any failure of the engine check only drops the rtmpSupport
        // flag instead of aborting the request.
        try {
            if (SWPlayEngine.hasRTMPSupport()){
                params.put("rtmpSupport","1");
            }
        } catch (Throwable ex){
            connectLogger.debug("no rtmp support " + ex.getMessage());
        }
    }


    @Override
    public void parseSuccessResponse(JSONObject jsonObject) throws Exception{
        jsonObject = jsonObject.getJSONObject("data");
        // playId is the only required field: getString throws when it is missing, and the task
        // then reports an error.
        playId = jsonObject.getString("playId");
        try {
            // getInt throws when tryPlayTime is absent, which skips the rest of this block too, so
            // isVipPlay, the renew times and playReportTime go unread.
            tryPlayTime = jsonObject.getInt("tryPlayTime");
            vipPlay = jsonObject.optBoolean("isVipPlay", false);
            renewTipsTime = jsonObject.optInt("renewTipsTime", 0);
            renewKeepTime = jsonObject.optInt("renewKeepTime", 0);

            JSONArray jsonReportTimes = jsonObject.optJSONArray("playReportTime");
            if(jsonReportTimes != null) {
                reportTimes = new int[jsonReportTimes.length()];
                for(int i=0;i<jsonReportTimes.length();i++) {
                    reportTimes[i] = jsonReportTimes.getInt(i);
                }
            }
        } catch (Exception ex) {
            connectLogger.warn("parse tryPlayTime failed " + ex.getMessage());
        }
        try {
            // A missing conf array leaves playConfigs null. An entry with a missing key stops the
            // loop and keeps the entries already added.
            JSONArray jsonPlayConfigArray = jsonObject.getJSONArray("conf");
            playConfigs = new ArrayList<>(jsonPlayConfigArray.length());
            for(int i=0;i<jsonPlayConfigArray.length();i++) {
                JSONObject jsonPlayConfig = jsonPlayConfigArray.getJSONObject(i);
                if(jsonPlayConfig == null) {
                    continue;
                }
                PlayQueueStatus queueStatus = new PlayQueueStatus();
                queueStatus.setActive(jsonPlayConfig.getBoolean("c_audio"));
                queueStatus.setIndex(jsonPlayConfig.getInt("c_bitrate"));
                queueStatus.setLastError(jsonPlayConfig.getInt("c_gop"));
                queueStatus.setCount(jsonPlayConfig.getInt("c_maxfps"));
                queueStatus.setSize(jsonPlayConfig.getInt("c_devlevel"));
                queueStatus.setTotal(jsonPlayConfig.getInt("c_level"));
                queueStatus.setPriority(jsonPlayConfig.getInt("c_encodetype"));
                if(jsonPlayConfig.has("isdef")) {
                    queueStatus.setPaused(jsonPlayConfig.getBoolean("isdef"));
                }
                playConfigs.add(queueStatus);
            }
        } catch(Exception ex) {
            connectLogger.warn("parse playConfigInfo failed " + ex.getMessage());
        }
        try {
            // Read before connectInfo so the package name survives a malformed connectInfo.
            this.packageName = jsonObject.optString("packageName", "");
            JSONObject jsonConnectInfo = jsonObject.getJSONObject("connectInfo");
            JSONObject jsonResultInfos = jsonConnectInfo.getJSONObject("resultInfo");

            JSONObject jsonDecode = jsonObject.optJSONObject("decode");
            // decode is merged into resultInfo before it is serialized, so resultJson carries it;
            // an empty decode object is left out.
            if(jsonDecode != null && jsonDecode.length() != 0) {
                jsonResultInfos.put("decode", jsonDecode);
            }

            resultJson = jsonResultInfos.toString();

            padCode = jsonConnectInfo.getString("padCode");
            sessionId = jsonConnectInfo.getJSONObject("resultInfo").getString("sessionId");

            // A mismatched pad code is only logged; the server's value is kept.
            if(requestPadCode != null && !requestPadCode.equals(padCode)) {
                connectLogger.warn("invalid PadCode. expect:" + requestPadCode + " but got:" + padCode);
            }
        } catch (Exception ex) {
            connectLogger.warn("parse connect failed " + ex.getMessage());
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPadCode() {
        return padCode;
    }

    public String getResultJson() {
        return resultJson;
    }

    public List<PlayQueueStatus> getPlayConfigs() {
        return playConfigs;
    }

    public String getPlayId() {
        return playId;
    }

    public PlayQueueInfo getQueueInfo() {
        return queueInfo;
    }

    public int[] getReportTimes() {
        return reportTimes;
    }

    public int getRenewKeepTime() {
        return renewKeepTime;
    }

    public int getRenewTipsTime() {
        return renewTipsTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getTryPlayTime() {
        return tryPlayTime;
    }

    public boolean isVipPlay() {
        return vipPlay;
    }

    @Override
    public void parseErrorResponse(JSONObject jsonObject) throws Exception {
        jsonObject = jsonObject.getJSONObject("data");
        // queueInfo stays null unless both queueId and queueUrl are non-empty. If either is
        // missing, getString throws, and that exception is reported instead of the status error.
        if(jsonObject.has("queueInfo")) {
            JSONObject jsonQueueInfo = jsonObject.getJSONObject("queueInfo");
            String queueId = jsonQueueInfo.getString("queueId");
            String queueUrl = jsonQueueInfo.getString("queueUrl");
            if(!TextUtils.isEmpty(queueId) && !TextUtils.isEmpty(queueUrl)) {
                queueInfo = new PlayQueueInfo(queueId, queueUrl);
            }
        }
    }
}
