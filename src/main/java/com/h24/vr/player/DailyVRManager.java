/*
 * Embeds a 360-degree video player in a caller-supplied container and connects it to a controller
 * view, audio focus, network changes and system-settings changes. init copies the Builder's
 * values, creates the player, and registers a network receiver and a settings observer. The player
 * calls back into createEnv once it is ready, and only then are the listeners and the controller
 * attached. Until then, every callback and public method checks for null and does nothing. release
 * undoes these steps, and the manager is shared through a soft-referenced singleton.
 */
package com.h24.vr.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.vr.controller.BaseController;
import com.utovr.player.UVEventListener;
import com.utovr.player.UVInfoListener;
import com.utovr.player.UVMediaPlayer;
import com.utovr.player.UVMediaType;
import com.utovr.player.UVPlayerCallBack;

import app.player.vr.VrPlayerListener;

import java.io.Serializable;
import java.lang.ref.SoftReference;

public class DailyVRManager {
	/**
	 * A soft reference lets the garbage collector reclaim the manager under memory pressure. The
	 * next getInstance then builds a fresh, uninitialised manager that holds no player, controller
	 * or registrations.
	 */
	private static volatile SoftReference<com.h24.vr.player.DailyVRManager> instance;
	private ViewGroup playContainer;//播放指定容器
	private UVMediaPlayer mediaPlayer=null;//播放器
	private RelativeLayout playLayout;//播放容器布局
	private BaseController controller;
	Activity activity;
	private DailyVRManager.Builder builder;
	private VrPlayerListener analyCallBack;
	private BroadcastReceiver networkReceiver;

	private DailyVRManager.SettingsObserver settingsObserver;
	/**
	 * Does nothing before init has set playContainer. It also has no effect until createEnv has
	 * built the controller.
	 */
	public void setMuted(boolean status) {
		if (playContainer == null) return;
		if (controller != null) controller.setMuteState(status);
	}
	/**
	 * Registered on Settings.System.CONTENT_URI with descendants included, so a change to any
	 * system setting, such as stream volume, makes the controller reset its progress.
	 */
	public class SettingsObserver extends ContentObserver {
		public SettingsObserver(Handler handler) {
			super(handler);
		}

		@Override
		public boolean deliverSelfNotifications() {
			return super.deliverSelfNotifications();
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			if (controller != null) {
				controller.resetProgress();
			}
		}
	}

	/**
	 * Reacts the same way to all three actions registered in registerNetworkReceiver. It does not
	 * inspect the intent and just asks the controller to re-check playback.
	 */
	public class NetworkChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (controller != null) {
				controller.checkPlayStatus();
			}
		}
	}
	public class PlayerEventListener implements UVEventListener {
		@Override
		public void onError(Exception e, int i) {
			if (controller != null) controller.onError(e, i);
		}

		@Override
		public void onStateChanged(int state) {
			if (controller != null) controller.onPlaybackStateChanged(state);
		}

		@Override
		public void onVideoSizeChanged(int i, int i1) {
			if (controller != null) controller.onVideoSizeChanged(i, i1);
		}
	}

	public class PlayerInfoListener implements UVInfoListener {

		@Override
		public void onBandwidthSample(int i, long aLong, long l2) {
			// Passes all three bandwidth-sample values through unchanged to the controller as a
			// progress update.
			if (controller != null) controller.onProgressUpdate(i, aLong, l2);
		}

		@Override
		public void onLoadStarted() {
		}

		@Override
		public void onLoadCompleted() {
			if (controller != null) ;
		}
	}
	private AudioManager.OnAudioFocusChangeListener audioFocusListener;
	private AudioManager audioManager;

	/**
	 * Abandons focus with the same listener instance that requestAudioFocus created. Any exception
	 * is swallowed so that release can continue.
	 */
	private void releaseAudioFocus() {
		try {
			if (audioManager != null && audioFocusListener != null)
				audioManager.abandonAudioFocus(audioFocusListener);
		} catch (Exception e) { }
	}
	/**
	 * Uses double-checked locking. The fast path reads the volatile reference without locking, and
	 * the locked path checks again so that two threads cannot each create a manager.
	 */
	public static DailyVRManager getInstance() {
		com.h24.vr.player.DailyVRManager manager;
		if (null != instance && null != (manager = instance.get())) {
			return manager;
		}
		synchronized (com.h24.vr.player.DailyVRManager.class) {
			if (null == instance || null == (manager = instance.get())) {
				manager = new com.h24.vr.player.DailyVRManager();
				instance = new SoftReference<com.h24.vr.player.DailyVRManager>(manager);
			}
			return manager;
		}
	}

	private void createPlayer() {
		// Builds a new layout that fills the container. removeAllViews clears whatever an earlier
		// player or controller left in the container.
		playLayout = new RelativeLayout(playContainer.getContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		playLayout.setLayoutParams(params);
		playContainer.removeAllViews();
		playContainer.addView(playLayout);
		// The player is created inside playLayout and reports readiness through createEnv.
		// Listeners and the controller can only be set up from that callback, not right after this
		// constructor returns.
		mediaPlayer = new UVMediaPlayer(playLayout.getContext(), playLayout, new UVPlayerCallBack() {
			@Override
			public void createEnv() {
				// Any exception here is caught and dropped. In that case the controller stays null
				// and every forwarding callback becomes a no-op.
				try {
					mediaPlayer.initPlayer();
					mediaPlayer.setListener(new PlayerEventListener());
					mediaPlayer.setInfoListener(new PlayerInfoListener());
					controller = new BaseController(builder, mediaPlayer, activity, playContainer, analyCallBack);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
					controller.setLayoutParams(params);
					// The controller is added to the container after playLayout, so it is drawn on
					// top of the video.
					playContainer.addView(controller);
					// Relies on init assigning audioManager before createPlayer. When the music
					// stream is at 0, the saved level is restored. For example, a saved value of 5
					// unmutes and sets the volume to 5, while a saved value of 0 (also the
					// default) leaves the player muted at 0.
					if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
						int last_volume = PreferencesHelper.getInstance().getInt("last_volume", 0);
						controller.setMuteState(last_volume <= 0);
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, last_volume, 0);//播放恢复到原来声音大小
					}
					requestAudioFocus();
				}catch (Exception e){
					e.getMessage();
				}
			}

			@Override
			public void updateProgress(long l) {
				if (controller != null) controller.updateProgress(l);
			}
		}, 180F, 0F, 96F);
	}

	/**
	 * Creates the audio manager and the listener lazily and keeps the same listener afterwards.
	 * The listener's body is empty, so focus loss or gain does not pause or resume playback.
	 */
	private void requestAudioFocus() {
		if (audioManager == null)
			audioManager = (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
		if (audioFocusListener == null) {
			audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
				@Override
				public void onAudioFocusChange(int i) {
				}
			};
		}
		try {
			audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		} catch (Exception e) { }
	}

	private void registerSettingsObserver() {
		// The Handler is bound to the looper of the thread that calls init, and onChange is
		// delivered on that thread.
		settingsObserver = new SettingsObserver(new Handler());
		ContentResolver resolver = playContainer.getContext().getContentResolver();
		resolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
	}


	public com.h24.vr.player.DailyVRManager.Builder getBuilder() {
		return builder;
	}

	public BaseController getController() {
		return controller;
	}

	public UVMediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * Order matters: the fields and audioManager must be set before createPlayer, and
	 * registerSettingsObserver needs playContainer. The Builder must therefore already have a
	 * container and an Activity.
	 */
	public void init(com.h24.vr.player.DailyVRManager.Builder builder) {
		this.builder = builder;
		playContainer = builder.getPlayContainer();
		activity = this.builder.getContext();
		analyCallBack = this.builder.getAnalyCallBack();
		audioManager = (AudioManager) AppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
		createPlayer();
		registerNetworkReceiver();
		registerSettingsObserver();
	}

	/**
	 * The steps run in a single try block, so an exception in any step skips all the steps after
	 * it. The builder and controller fields stay as they are.
	 */
	public void release() {
		try {
			releaseAudioFocus();
			stopPlayer();
			if (controller != null) controller.release();
			// Only the views are removed here. The container reference itself is kept.
			if (builder != null && builder.getPlayContainer() != null) playContainer.removeAllViews();
			if (networkReceiver != null) {
				AppUtils.getContext().unregisterReceiver(networkReceiver);
				networkReceiver = null;
			}
			// The observer was registered through the container's context, but it is unregistered
			// here through the Activity's content resolver.
			builder.getContext().getContentResolver().unregisterContentObserver(settingsObserver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 暂停播放
	 */
	public void pausePlayer() {
		if (mediaPlayer != null) mediaPlayer.onPause();
	}

	/**
	 * 恢复播放
	 */
	public void resumePlayer() {
		if (mediaPlayer != null) mediaPlayer.onResume(playContainer.getContext());
	}

	/**
	 * 停止播放并释放播放器
	 */
	public void stopPlayer() {
		// The player is paused before it is stopped. The reference is then cleared, so pausePlayer
		// and resumePlayer do nothing until init creates a new player.
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			mediaPlayer.stop();
			mediaPlayer = null;
		}
	}

	/**
	 * The null check makes repeated calls register only once. release clears the field, which lets
	 * a later init register again. Both registering and unregistering use the AppUtils context.
	 */
	public void registerNetworkReceiver() {
		if (networkReceiver == null) {
			networkReceiver = new NetworkChangeReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
			filter.addAction("android.net.wifi.STATE_CHANGE");
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			AppUtils.getContext().registerReceiver(networkReceiver, filter);
		}
	}
    /**
     * Holds the settings that init reads, and each setter returns this so calls can be chained.
     * Only the Activity, container and listener are used by the manager shown here.
     */
    public static class Builder implements Serializable {
        private Activity activity;
        private String title;
        private String imageUrl;
        private String playUrl;
        private boolean isAutoPlayWithWifi;
        private String schemeUrl;
        private VrPlayerListener mAnalyCallBack;
        private ViewGroup playContainer;
        private String articleId;
        private UmengShareBean mUmengShareBean;
        private boolean isVertical;
        private int headerType;
        private MediaOptions data;
        /**
         * Defaults to M3U8 when setMediaType is not called.
         */
        private UVMediaType mediaType = UVMediaType.UVMEDIA_TYPE_M3U8;

        /**
         * Rejects any context that is not an Activity, because init hands this value to the
         * controller as the Activity.
         */
        public Builder(Context context) {
            if (!(context instanceof Activity))
                throw new IllegalArgumentException("context必须是activity类型!");
            this.activity = (Activity) context;
        }

        public VrPlayerListener getAnalyCallBack() {
            return mAnalyCallBack;
        }

        public String getArticleId() {
            return this.articleId;
        }

        public Activity getContext() {
            return this.activity;
        }

        public MediaOptions getData() {
            return this.data;
        }


        public String getImageUrl() {
            return this.imageUrl;
        }

        public UVMediaType getMediaType() {
            return mediaType;
        }

        public ViewGroup getPlayContainer() {
            return this.playContainer;
        }

        public String getPlayUrl() {
            return this.playUrl;
        }

        public String getSchemeUrl() {
            return this.schemeUrl;
        }
        public String getTitle() {
            return this.title;
        }
        public UmengShareBean getUmengShareBean() {
            return this.mUmengShareBean;
        }

        public boolean isAutoPlayWithWifi() {
            return this.isAutoPlayWithWifi;
        }

        public boolean isVertical() {
            return isVertical;
        }

        public com.h24.vr.player.DailyVRManager.Builder setAnalyCallBack(VrPlayerListener analyCallBack) {
            mAnalyCallBack = analyCallBack;
            return this;
        }

        public com.h24.vr.player.DailyVRManager.Builder setArticleId(String articleId) {
            this.articleId = articleId;
            return this;
        }
		public com.h24.vr.player.DailyVRManager.Builder setAutoPlayWithWifi(boolean isAutoPlayWithWifi) {
			this.isAutoPlayWithWifi = isAutoPlayWithWifi;
			return this;
		}

        public com.h24.vr.player.DailyVRManager.Builder setContext(Context context) {

            // Applies the same Activity check as the constructor, so the stored context is always
            // an Activity.
            if (!(context instanceof Activity))
                throw new IllegalArgumentException("context必须是activity类型!");

            this.activity = (Activity) context;

            return this;
        }

        public com.h24.vr.player.DailyVRManager.Builder setData(MediaOptions data) {
            this.data = data;
            return this;
		}

		public com.h24.vr.player.DailyVRManager.Builder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public com.h24.vr.player.DailyVRManager.Builder setMediaType(UVMediaType mediaType) {
			this.mediaType = mediaType;
			return this;
		}

		public com.h24.vr.player.DailyVRManager.Builder setPlayContainer(ViewGroup viewGroup) {
			this.playContainer = viewGroup;
			return this;
		}

		public com.h24.vr.player.DailyVRManager.Builder setPlayUrl(String url) {
			this.playUrl = url;
			return this;
		}

		public com.h24.vr.player.DailyVRManager.Builder setSchemeUrl(String schemeUrl) {
			this.schemeUrl = schemeUrl;
            return this;
        }
        public com.h24.vr.player.DailyVRManager.Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public com.h24.vr.player.DailyVRManager.Builder setUmengShareBean(UmengShareBean mUmengShareBean) {
            this.mUmengShareBean = mUmengShareBean;
            return this;
        }

        public com.h24.vr.player.DailyVRManager.Builder setVertical(boolean vertical) {
            isVertical = vertical;
            return this;
        }
    }
}
