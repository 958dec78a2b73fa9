/*
 * Shows a camera screen that, once the loading dialog's first callback fires, plays a video
 * bundled in the app's raw resources and loops it. The device count in UserInfoPref rises by one
 * when the screen opens with the "isAdd" extra and falls by one on disconnect, and HomeFragment
 * sizes its list from that count. Fullscreen moves the single VideoView between two containers
 * rather than creating a second player.
 */
package com.welbero.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.welbero.R;
import com.welbero.base.app.BaseTitleActivity;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.statusbar.StatusBarUtil;

public class PlayVideoActivity extends BaseTitleActivity {

    private VideoView videoView;
    private LinearLayout layoutDisconnect, layoutFullscreen;
    private Button btnRight;
    private FrameLayout halfContainer, fullContainer;
    private ImageView coverImage;

    // 判断当前是否是全屏状态
    private boolean isFullscreen = false;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void onInitData() {

        // Only the extra's presence is checked, not its value, so each launch that carries it adds
        // one device.
        if (getIntent().hasExtra("isAdd")) {
            UserInfoPref.getInstance(mContext).setDeviceCount(UserInfoPref.getInstance(mContext).getDeviceCount() + 1);
        }

        // The first callback closes the dialog, reports success and starts playback; the second
        // callback does nothing.
        showLoadingDialog("获取画面中...", (dialog) -> {
            dismissLoadingDialog();
            showToast("获取画面成功");
            loadLocalVideo();
        }, () -> {

        });

    }

    @Override
    public void bindListeners() {

        layoutDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the increment made in onInitData, then closes the screen.
                UserInfoPref.getInstance(mContext).setDeviceCount(UserInfoPref.getInstance(mContext).getDeviceCount() - 1);
                showToast("设备已断开");
                finish();
            }
        });
        layoutFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A View can have only one parent, so it is detached before it goes into the other
                // container; index 0 keeps it beneath that container's other children.
                isFullscreen = !isFullscreen;
                ((ViewGroup) videoView.getParent()).removeView(videoView);
                (isFullscreen ? fullContainer : halfContainer).addView(videoView, 0);
                // Only the fullscreen container's visibility changes; the half-screen container is
                // left as it is.
                fullContainer.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
                // Playback is requested again after the move so the video keeps running in its new
                // container.
                videoView.start();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Starting again on completion makes the clip loop.
        videoView.setOnCompletionListener(mp -> {
            restartVideo(mp);
        });

    }

    @Override
    public void initViews() {
        setTitle("摄像头LF0m");
        StatusBarUtil.setLightStatusBar(mContext, true);

        videoView = findViewById(R.id.video_view);
        halfContainer = findViewById(R.id.half_screen_container);
        fullContainer = findViewById(R.id.full_screen_container);
        coverImage = findViewById(R.id.coverImage);

        layoutDisconnect = findViewById(R.id.layout_disconnect);
        layoutFullscreen = findViewById(R.id.layout_fullscreen);
        btnRight = findViewById(R.id.btn_right);

    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id, starts
     * playback, then hides the cover image.
     */
    public final void loadLocalVideo() {
        // 本地视频资源
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.video_preview;
        videoView.setVideoPath(videoPath);
        videoView.start();
        coverImage.setVisibility(View.GONE);
    }

    private void restartVideo(MediaPlayer mp) {
        videoView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is skipped when nothing is playing yet, such as before the loading callback has
        // fired.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

}
