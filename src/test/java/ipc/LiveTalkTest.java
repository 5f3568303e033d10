package ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.module.basicfunction.talk.TalkFragment;

import launch.AppRunner;
import launch.LaunchApp;
import launch.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * G3: "Speak" in Garden Cam's live menu. With the microphone denied the talk's own tip shows; allowed,
 * the talk to the device opens (the stand-in's start_talk_to_device) and leaving the panel stops it;
 * A11: a headset plugged in during the talk takes its audio from the speaker.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveTalkTest {

    @Test
    public void speakStartsAndStopsTheTalkAndADeniedMicrophoneShowsTheTip() throws Exception {
        LaunchApp app = new LaunchApp();
        app.launchLauncher();
        StartTest.signIn(app, "alice@example.com", "Passw0rd!");
        steps(app, "click:negative_button", "deny:RECORD_AUDIO;BLUETOOTH_CONNECT", "click:item_iv_live", "wait:2000",
            "click:text:Speak", "wait:500");
        assertTrue(LiveSwitchesTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Allow microphone access to talk") != null);
        assertEquals(0L, talk(app).getTalkController().getFullDuplexTalk().getTalkHandle());
        steps(app, "click:android:button2", "click:text:PTZ", "grant:RECORD_AUDIO;BLUETOOTH_CONNECT", "click:text:Speak", "wait:1000");
        TalkFragment talk = talk(app);
        assertNotEquals(0L, talk.getTalkController().getFullDuplexTalk().getTalkHandle());
        assertTrue(app.texts().toString(), app.texts().contains("Speaking…"));
        // A11: the talk plays through the speaker; a headset plugged in takes it, unplugged gives it back
        android.media.AudioManager audio = app.current().getSystemService(android.media.AudioManager.class);
        assertTrue(audio.isSpeakerphoneOn());
        headset(app, audio, true);
        assertTrue(!audio.isSpeakerphoneOn());
        headset(app, audio, false);
        assertTrue(audio.isSpeakerphoneOn());
        steps(app, "click:text:PTZ", "wait:500");
        assertEquals(0L, talk.getTalkController().getFullDuplexTalk().getTalkHandle());
    }

    /** A wired headset is plugged in or out: the phone's audio reports it and broadcasts ACTION_HEADSET_PLUG. */
    private static void headset(LaunchApp app, android.media.AudioManager audio, boolean plugged) throws Exception {
        audio.setWiredHeadsetOn(plugged);
        app.current().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_HEADSET_PLUG).putExtra("state", plugged ? 1 : 0));
        steps(app, "wait:100");
    }

    private static void steps(LaunchApp app, String... steps) throws Exception {
        for (String step : steps) {
            app.step(step);
            app.settle();
        }
    }

    private static TalkFragment talk(LaunchApp app) {
        return find(((FragmentActivity) app.current()).getSupportFragmentManager());
    }

    private static TalkFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TalkFragment) return (TalkFragment) fragment;
            TalkFragment found = find(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
