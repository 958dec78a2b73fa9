/*
 * Robolectric tests that drive the app through its screens: splash consent, tab switching, the
 * home device list, the admin toggle, the add-device chain, live view, disconnect, rematch and the
 * settings pages. Helpers launch activities, pop the next started intent and check its target, and
 * advance the main looper clock so delayed tasks fire. Preferences are set directly before screens
 * launch, because the tests share the app's stored values.
 */
package com.welbero.ui;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.welbero.R;
import com.welbero.pref.UserInfoPref;
import com.welbero.util.dialog.CommonHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Reads and writes the same user_info preferences as the app, so values set here are what the
     * screens see.
     */
    private final UserInfoPref pref = UserInfoPref.getInstance(RuntimeEnvironment.getApplication());

    private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, resume and visible, so its views and
        // listeners are ready.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Pops the next intent this activity started and checks its target class. If nothing was
        // started, the null intent throws here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs every posted task
        // that falls due. idle(0) runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static SplashActivity splash() {
        // Builds the splash screen from the package launch intent, as a launcher start would.
        return launch(SplashActivity.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.welbero"));
    }

    private ActivityController<MainActivity> main() {
        // With consent already stored, the splash screen starts MainActivity directly, and that
        // started intent is used to build the main screen.
        pref.setPrivacyAgreed(true);
        return Robolectric.buildActivity(MainActivity.class, next(splash(), MainActivity.class)).setup();
    }

    private static View setting(MainActivity main, int id) {
        // Index 1 is the settings fragment, the second one MainActivity adds to its container.
        return main.getFragmentManager().getFragments().get(1).getView().findViewById(id);
    }

    @Test
    public void firstStartAgreeOpensMain() {
        SplashActivity splash = splash();
        // On first start the consent dialog is shown; pressing its positive button must store
        // agreement, open MainActivity and finish the splash.
        dialog().getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(pref.isPrivacyAgreed());
        launch(MainActivity.class, next(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartRefuseExits() {
        splash();
        // Allows every permission but turns System.exit into an exception, so the exit status can
        // be checked without stopping the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog().getButton(BUTTON_NEGATIVE).performClick();
            idle(0);
            fail();
        } catch (SecurityException e) {
            // Refusing consent must exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void laterStartGoesStraightToMain() {
        pref.setPrivacyAgreed(true);
        SplashActivity splash = splash();
        // When consent is already stored, no dialog appears and the loading image stays visible.
        assertNull(dialog());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_load).getVisibility());
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchFragments() {
        MainActivity main = main().get();
        List<Fragment> fragments = main.getFragmentManager().getFragments();
        // Settings starts hidden; each tab click must show one fragment and hide the other.
        assertTrue(fragments.get(1).isHidden());
        main.findViewById(R.id.rb_setting).performClick();
        idle(0);
        assertTrue(fragments.get(0).isHidden() && !fragments.get(1).isHidden());
        main.findViewById(R.id.rb_home).performClick();
        idle(0);
        assertTrue(!fragments.get(0).isHidden() && fragments.get(1).isHidden());
    }

    @Test
    public void homeListFollowsDeviceCount() {
        pref.setDeviceCount(1);
        ActivityController<MainActivity> controller = main();
        ListView list = controller.get().findViewById(R.id.list_view);
        // With one stored device the list has a row, and clicking it opens PlayVideoActivity.
        list.getAdapter().getView(0, null, list).performClick();
        next(controller.get(), PlayVideoActivity.class);
        pref.setDeviceCount(0);
        // Pause then resume makes the home list read the stored count again: 0 hides the list, and
        // 1 shows it with one row.
        controller.pause().resume();
        assertEquals(View.GONE, list.getVisibility());
        pref.setDeviceCount(1);
        controller.pause().resume();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void threeTapsWithinTwoSecondsToggleReviewMode() throws InterruptedException {
        View check = main().get().findViewById(R.id.iv_check);
        // Three quick taps turn admin mode on and show the entry toast.
        tap(check, 0);
        assertTrue(pref.isAdminMode());
        assertEquals("进入审核模式", toast());
        // With 1001 ms sleeps, the third tap comes 2002 ms after the first, past the two-second
        // window, so the mode stays on. The next three quick taps turn it off.
        tap(check, 1001);
        assertTrue(pref.isAdminMode());
        tap(check, 0);
        assertFalse(pref.isAdminMode());
        assertEquals("退出审核模式", toast());
    }

    private static void tap(View view, long gap) throws InterruptedException {
        view.performClick();
        // Thread.sleep passes real time and does not advance the looper clock that idle uses.
        Thread.sleep(gap);
        view.performClick();
        Thread.sleep(gap);
        view.performClick();
    }

    @Test
    public void addDeviceChainAddsARow() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        main.findViewById(R.id.iv_add_device).performClick();
        SelectDeviceActivity select = launch(SelectDeviceActivity.class, next(main, SelectDeviceActivity.class));
        ListView list = select.findViewById(R.id.list_view);
        // The select list must show every entry of brands, in order, as each row's text.
        assertEquals(select.brands.length, list.getCount());
        for (int i = 0; i < select.brands.length; i++) {
            assertEquals(select.brands[i], list.getItemAtPosition(i).toString());
        }
        // Row 17 is clicked, so brands must hold at least 18 entries; the click opens
        // LinkHintActivity.
        list.getAdapter().getView(17, null, list).performClick();
        LinkHintActivity hint = launch(LinkHintActivity.class, next(select, LinkHintActivity.class));
        hint.findViewById(R.id.btn_connect).performClick();
        Intent play = next(hint, PlayVideoActivity.class);
        // The connect button must finish both the select and hint screens, in line with
        // FinishActivityManager closing every registered screen.
        assertTrue(select.isFinishing() && hint.isFinishing());
        launch(PlayVideoActivity.class, play);
        // Opening playback raises the stored count from its default 0 to 1, and resuming main then
        // lists one row.
        assertEquals(1, pref.getDeviceCount());
        controller.pause().resume();
        assertEquals(1, ((ListView) main.findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void liveViewLoadsThenPlaysPreview() {
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class).setup();
        PlayVideoActivity play = controller.get();
        // The loading dialog appears at once. After 1500 ms, the same delay
        // BaseActivity.showLoadingDialog waits, it must be gone, with a success toast shown and
        // the bundled preview set on the video.
        AlertDialog loading = dialog();
        assertEquals("获取画面中...", shadowOf(loading).getMessage());
        idle(1500);
        assertFalse(loading.isShowing());
        assertEquals("获取画面成功", toast());
        ShadowVideoView video = shadowOf((VideoView) play.findViewById(R.id.video_view));
        assertEquals("android.resource://com.welbero/" + R.raw.video_preview, video.getVideoPath());
        assertEquals(View.GONE, play.findViewById(R.id.coverImage).getVisibility());
        // Pausing the screen pauses the video, completion starts it again, and destroy stops it.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.destroy();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
    }

    @Test
    public void fullscreenMovesVideoAndBack() {
        PlayVideoActivity play = launch(PlayVideoActivity.class, null);
        View video = play.findViewById(R.id.video_view), full = play.findViewById(R.id.full_screen_container);
        // The fullscreen toggle must move the same VideoView into the full-screen container and
        // then back to the half-screen one.
        play.findViewById(R.id.layout_fullscreen).performClick();
        assertSame(full, video.getParent());
        assertEquals(View.VISIBLE, full.getVisibility());
        play.findViewById(R.id.layout_fullscreen).performClick();
        assertSame(play.findViewById(R.id.half_screen_container), video.getParent());
        assertEquals(View.GONE, full.getVisibility());
    }

    @Test
    public void disconnectCountsDownAndCloses() {
        // Disconnect lowers the stored count from 2 to 1, shows a toast and closes the screen.
        pref.setDeviceCount(2);
        PlayVideoActivity play = launch(PlayVideoActivity.class, null);
        play.findViewById(R.id.layout_disconnect).performClick();
        assertEquals(1, pref.getDeviceCount());
        assertEquals("设备已断开", toast());
        assertTrue(play.isFinishing());
    }

    @Test
    public void rematchFailsAfterFiveSeconds() {
        MainActivity main = main().get();
        main.findViewById(R.id.layout_reset).performClick();
        launch(ResetLinkActivity.class, next(main, ResetLinkActivity.class)).findViewById(R.id.btn_reset_link).performClick();
        AlertDialog searching = dialog();
        assertEquals("搜索中，请稍后...", shadowOf(searching).getMessage());
        // At 4999 ms the search dialog is still shown. The final 1 ms reaches 5000 ms, which must
        // close it and show the failure toast.
        idle(4999);
        assertTrue(searching.isShowing());
        idle(1);
        assertFalse(searching.isShowing());
        assertEquals("匹配失败请尝试手动连接", toast());
    }

    @Test
    public void tutorialAndBindOpen() {
        MainActivity main = main().get();
        main.findViewById(R.id.layout_course).performClick();
        // The course screen must open from the main screen's layout_course and again from the
        // settings fragment's own layout_course.
        assertEquals("使用教程", launch(CourseActivity.class, next(main, CourseActivity.class)).getTitle());
        setting(main, R.id.layout_course).performClick();
        next(main, CourseActivity.class);
        main.findViewById(R.id.layout_bind).performClick();
        assertEquals("绑定设备", launch(GetDeviceInfoActivity.class, next(main, GetDeviceInfoActivity.class)).getTitle());
    }

    @Test
    public void settingsShowVersionAndService() {
        MainActivity main = main().get();
        // The service dialog's negative button is GONE, matching what CommonHintDialog gives for
        // an empty cancelText, while the dialog built below with cancel text makes it visible.
        assertEquals("v1.0", ((TextView) setting(main, R.id.tv_app_version)).getText().toString());
        setting(main, R.id.layout_service).performClick();
        assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("客服QQ"));
        assertEquals("我知道了", dialog().getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog().getButton(BUTTON_NEGATIVE).getVisibility());
        // A null listener is enough here because no button is pressed.
        new CommonHintDialog(main, "", "", "取消", "", null).show();
        assertEquals(View.VISIBLE, dialog().getButton(BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void settingsOpenWebPages() {
        MainActivity main = main().get();
        // Each info row must open the web screen titled with the row's own text and load the url
        // extra that row's intent carried.
        for (int id : new int[]{R.id.layout_user_info, R.id.layout_sdk_info, R.id.layout_privacy_info, R.id.layout_user_protocol}) {
            setting(main, id).performClick();
            Intent intent = next(main, CommonWebTitleActivity.class);
            CommonWebTitleActivity web = launch(CommonWebTitleActivity.class, intent);
            assertEquals(((TextView) setting(main, id)).getText(), web.getTitle());
            assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
