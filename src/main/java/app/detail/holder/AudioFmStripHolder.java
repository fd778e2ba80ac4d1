/*
 * The same toolbar controller as AudioFmHolder, built on LayoutDetailToolbarBinding instead of the
 * atlas toolbar binding. It binds column info, and when the draft has audio it shows topsIcon and
 * keeps a PlaybackController listener on the shared AudioPlayerManager. That listener redraws the
 * icon on every playlist, index, release or play-state change. Listener registration follows the
 * icon's visibility and window attachment, and removal always comes before adding. Taps are
 * rate-limited and passed to a TabActionListener, except the audio icon, which starts playback and
 * sends an analytics event. bind must come before any player callback or tap, because both read
 * draftDetail.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.LayoutDetailToolbarBinding;
import com.drabetro.qjwb.common.listener.TabActionListener;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.JsonUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.audio.AudioPlaybackUtils;
import com.h24.audio.AudioPlayerManager;
import com.h24.audio.PlayerListenerAdapter;
import com.h24.audio.PlaybackController;
import com.h24.common.bean.ArticleItemBean;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.widget.AudioFmGuidePopup;

public class AudioFmStripHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
    private TabActionListener listener;
    /**
     * The draft from the latest bind; its id is compared with the player's current item to choose
     * the icon.
     */
    DraftDetailBean draftDetail;
    private final LayoutDetailToolbarBinding binding;
    /**
     * Converted copy of draftDetail, built on the first audio tap after each bind and reused for
     * later taps until the next bind.
     */
    ArticleItemBean article;
    /**
     * A single stable instance, so removeListener finds the same object that addListener
     * registered. All four callbacks redraw the icon from the player's current state.
     */
    private PlaybackController.Listener audioListener = new PlayerListenerAdapter() {
        @Override
        public void onPlaylistChanged() {
            refreshPlayState();
        }

        @Override
        public void onIndexChanged(int position) {
            refreshPlayState();
        }

        @Override
        public void onReleased() {
            refreshPlayState();
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            refreshPlayState();
        }
    };

    public AudioFmStripHolder(View view) {
        binding = LayoutDetailToolbarBinding.bind(view);
        binding.back.setOnClickListener(this);
        binding.columnIcon.setOnClickListener(this);
        binding.columnText.setOnClickListener(this);
        binding.award.setOnClickListener(this);
        binding.topsIcon.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        // view attach/detach
        binding.topsIcon.addOnAttachStateChangeListener(this);

    }

    /**
     * Compares ids: if the player's current item matches this draft, the image depends on
     * isPlaying (GIF or pause image). Otherwise, or when no current item exists, the bar image is
     * shown. Example: the draft has id 10 and the current item has id 10 but is paused, so the
     * pause image shows.
     */
    private void refreshPlayState() {
        ArticleItemBean articleItemBean = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
        if (articleItemBean != null && articleItemBean.getId() == draftDetail.getId()) {
            if (AudioPlayerManager.getInstance().isPlaying()) {
                Glide.with(binding.topsIcon)
                        .load(R.mipmap.audio_player_playing_gif)
                        .into(binding.topsIcon);
            } else {
                // Cancels any Glide request on topsIcon so a late GIF load does not replace the
                // static image set next.
                Glide.with(binding.topsIcon).clear(binding.topsIcon);
                binding.topsIcon.setImageResource(R.mipmap.audio_player_playing_pause);
            }
        } else {
            Glide.with(binding.topsIcon).clear(binding.topsIcon);
            binding.topsIcon.setImageResource(R.drawable.detail_fm_inner_cross_bar);
        }

    }

    /**
     * The draft is turned into an ArticleItemBean through JSON and cached in article. The choice
     * between A0041 and A0042 reads isPlaying after playArticle, so it reflects the state the tap
     * produced.
     */
    private void reportAudioClick() {
        // A null audioUrl ends the tap with no playback and no event.
        if (draftDetail != null && draftDetail.getAudioUrl() != null) {
            if (article == null) {
                article = JsonUtils.fromJson(JsonUtils.toJson(draftDetail), ArticleItemBean.class);
            }
            // Checked on the converted article as well; when it is null, nothing is played or
            // reported.
            if (article.getAudioUrl() != null) {
                AudioPlaybackUtils.playArticle(article);
                if (AudioPlayerManager.getInstance().isPlaying()) {
                    Analytics.create(binding.getRoot().getContext(), "A0041", "稿件详情页", false)
                            .setEventName("点击播放")
                            .setMetaDataId(article.getMetaDataId())
                            .setArticleId(article.getId())
                            .setTitle(article.getListTitle())
                            .setUrl(article.getLinkUrl())
                            .setColumnId(article.getColumnId())
                            .setColumnName(article.getColumnName())
                            .build()
                            .send();
                } else {
                    Analytics.create(binding.getRoot().getContext(), "A0042", "稿件详情页", false)
                            .setEventName("点击暂停播放")
                            .setMetaDataId(article.getMetaDataId())
                            .setArticleId(article.getId())
                            .setTitle(article.getListTitle())
                            .setUrl(article.getLinkUrl())
                            .setColumnId(article.getColumnId())
                            .setColumnName(article.getColumnName())
                            .build()
                            .send();
                }
            }
        }
    }

    /**
     * True exactly when bind has taken the audio path, which is also when audioListener was added.
     */
    private boolean isAudioShown() {
        return binding.topsIcon.getVisibility() == View.VISIBLE;
    }

    public void bind(@NonNull DraftDetailBean draft) {
        draftDetail = draft;
        // Clearing article makes the next audio tap rebuild it from this draft.
        article = null;
        ImageUtils.loadCircleAvatar(binding.columnIcon, draft.getColumnIconUrl());
        binding.columnText.setText(draft.getColumnName());

        if (!TextUtils.isEmpty(draft.getAudioUrl())) {
            // Removes an existing registration before adding, so binding twice in a row leaves the
            // listener added once.
            if (isAudioShown()) {
                AudioPlayerManager.getInstance().removeListener(audioListener);
            }
            AudioPlayerManager.getInstance().addListener(audioListener);
            binding.topsIcon.setVisibility(View.VISIBLE);
            // Sets the image at once from the player state, without waiting for a callback.
            refreshPlayState();
            // 显示语音播放引导
            if (PreferencesHelper.getInstance().getBoolean("audio_fm_guide", true)) {
                PreferencesHelper.getInstance().putValue("audio_fm_guide", false).apply();
                new AudioFmGuidePopup().showBelowAnchor(binding.topsIcon);
            }
        } else {
            // Removal happens while the icon is still visible, because once it is GONE the detach
            // handler skips removal.
            if (isAudioShown()) {
                AudioPlayerManager.getInstance().removeListener(audioListener);
            }
            binding.topsIcon.setVisibility(View.GONE);
        }
    }

    public void setListener(TabActionListener listener) {
        this.listener = listener;
    }

    /**
     * Collapsing keeps the column text's space (INVISIBLE) but takes the column icon out of the
     * layout (GONE).
     */
    public void setExpanded(boolean expanded) {
        binding.moreButton.setVisibility(View.VISIBLE);
        binding.award.setVisibility(View.GONE);
        binding.columnIcon.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.columnText.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
    }

    public void showFullBar() {
        binding.moreButton.setVisibility(View.VISIBLE);
        binding.award.setVisibility(View.GONE);
        binding.columnIcon.setVisibility(View.VISIBLE);
        binding.columnText.setVisibility(View.VISIBLE);
    }

    /**
     * In this toolbar, the compact bar sets the same visibilities as showFullBar.
     */
    public void showCompactBar() {
        binding.moreButton.setVisibility(View.VISIBLE);
        binding.award.setVisibility(View.GONE);
        binding.columnIcon.setVisibility(View.VISIBLE);
        binding.columnText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // A missing listener or a rapid click makes the tap a no-op. The column icon and column
        // text both map to onSelect(1), and the audio icon goes to reportAudioClick.
        if (listener != null && !RateLimiter.isRapidClick()) {
            switch (v.getId()) {
                case R.id.iv_back:
                    listener.onRefresh();
                    break;
                case R.id.iv_column:
                case R.id.tv_column:
                    listener.onSelect(1);
                    break;
                case R.id.tv_award:
                    listener.onMore();
                    break;
                case R.id.btn_more:
                    listener.onUpdate();
                    break;
                case R.id.iv_tops_fm:
                    reportAudioClick();
                    break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Registers again after a detach removed the listener, but only while the icon is shown.
        if (isAudioShown()) {
            // bind may already have added audioListener before the icon was attached.
            AudioPlayerManager.getInstance().removeListener(audioListener);
            AudioPlayerManager.getInstance().addListener(audioListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Matches the condition used when adding, so a hidden icon's listener is not removed
        // again.
        if (isAudioShown()) {
            AudioPlayerManager.getInstance().removeListener(audioListener);
        }
    }

}
