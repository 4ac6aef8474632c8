// Stand-in for Qiniu PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget, a native video
// player not available here). It keeps the path, the play state and the position (which runs on
// the clock while playing) and shows a plain black placeholder. Nothing decodes the media: the
// first start reads the file's MP4 header for its length (the mvhd box; 0, unknown, without one),
// then reports rendering start (info 3); no completion comes, and every seek reports completion.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.PlayerState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View surface;
    private String videoPath;
    private PlayerState state = PlayerState.IDLE;
    private long position;
    private long playingSince;
    private long duration;
    private AVOptions options;
    private IMediaController mediaController;
    private PLOnInfoListener infoListener;
    private PLOnCompletionListener completionListener;
    private PLOnSeekCompleteListener seekCompleteListener;
    private PLOnErrorListener errorListener;
    private PLOnVideoSizeChangedListener videoSizeChangedListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new View(context);
        surface.setBackgroundColor(Color.BLACK);
        addView(surface, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Stored but never read; the real player applies these options when it prepares.
     */
    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setVideoPath(String path) {
        videoPath = path;
        state = PlayerState.IDLE;
        position = 0;
        duration = 0;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Empty: the ratio is ignored, where the real view scales its video by it.
     */
    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * Both z-order setters are empty; the real view passes them on to its video surface.
     */
    public void setZOrderOnTop(boolean onTop) {
    }

    public void setZOrderMediaOverlay(boolean overlay) {
    }

    public View getSurfaceView() {
        return surface;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    @Override
    public void start() {
        if (videoPath == null || state == PlayerState.PLAYING) {
            return;
        }
        if (state == PlayerState.IDLE) {
            state = PlayerState.PREPARING;
            final String path = videoPath;
            new Thread(() -> {
                long length = lengthOf(path);
                handler.post(() -> {
                    if (!path.equals(videoPath)) {
                        return;
                    }
                    duration = length;
                    // paused or stopped while it loaded: it keeps the length and waits
                    if (state != PlayerState.PREPARING) {
                        return;
                    }
                    play();
                    if (infoListener != null) {
                        infoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                });
            }).start();
        } else if (state != PlayerState.PREPARING) {
            play();
        }
    }

    /**
     * The length in ms that the file's movie header (mvhd, inside moov) gives, or 0 when the file
     * can't be read or has none.
     */
    private static long lengthOf(String path) {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        try (InputStream in = new URL(path).openStream()) {
            byte[] buffer = new byte[8192];
            // Only the first 1 MiB is read, so a file whose moov box lies past that point, as in
            // MP4s with the header at the end, reports a length of 0, unlike the real player.
            for (int n; file.size() < 1 << 20 && (n = in.read(buffer)) > 0; ) {
                file.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return 0;
        }
        byte[] data = file.toByteArray();
        ByteBuffer box = ByteBuffer.wrap(data);
        while (box.remaining() >= 8) {
            int start = box.position();
            long size = box.getInt() & 0xffffffffL;
            String type = new String(data, start + 4, 4, StandardCharsets.US_ASCII);
            box.position(start + 8);
            if (type.equals("mvhd") && box.remaining() >= 32) {
                int version = box.get();
                // flags, then the creation and modification times (8 bytes each in version 1)
                box.position(box.position() + 3 + (version == 1 ? 16 : 8));
                long timescale = box.getInt() & 0xffffffffL;
                long units = version == 1 ? box.getLong() : box.getInt() & 0xffffffffL;
                return timescale > 0 ? units * 1000 / timescale : 0;
            }
            // moov holds mvhd: step into it, and over every other box
            if (!type.equals("moov")) {
                if (size < 8 || start + size > data.length) {
                    return 0;
                }
                box.position((int) (start + size));
            }
        }
        return 0;
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        state = PlayerState.PLAYING;
    }

    @Override
    public void pause() {
        if (state == PlayerState.PLAYING) {
            position = getCurrentPosition();
        }
        if (state != PlayerState.IDLE) {
            state = PlayerState.PAUSED;
        }
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        state = PlayerState.IDLE;
        position = 0;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        if (state == PlayerState.PLAYING) {
            // The position runs on past the duration, and no completion, error or size callback is
            // ever made; the real player stops at the end and calls its listeners.
            return position + SystemClock.uptimeMillis() - playingSince;
        }
        return position;
    }

    @Override
    public void seekTo(long msec) {
        // There is no bounds check, and completion comes on the next main-loop turn without any
        // real seek in the stream.
        position = msec;
        playingSince = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }
}
