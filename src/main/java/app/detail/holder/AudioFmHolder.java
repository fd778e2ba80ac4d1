/*
 * Builds and drives a detail-page toolbar: it shows the column icon and name, shows an audio icon
 * only when the bound draft has audio, and forwards taps to a TabActionListener. The audio icon
 * follows the shared AudioPlayerManager player. audioListener is registered with the player, and
 * each playlist, index, release or play-state callback redraws the icon from the player's current
 * item. Registration is tied to the icon: bind and window attach remove the listener before adding
 * it, so it is never added twice, and detach or hiding the icon removes it. refreshPlayState and
 * reportAudioClick read draftDetail, so bind must run before either is reached.
 */
package app.detail.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.LayoutDetailToolbarAtlasBinding;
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

public class AudioFmHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
    private TabActionListener listener;
    /**
     * Set by each bind and read by refreshPlayState and reportAudioClick to decide whether the
     * player's item is this draft.
     */
    DraftDetailBean draftDetail;
    private final LayoutDetailToolbarAtlasBinding binding;
    /**
     * Lazily built copy of draftDetail used for playback and analytics; bind resets it to null so
     * the next audio tap rebuilds it from the new draft.
     */
    ArticleItemBean article;
    /**
     * The same instance is passed to both addListener and removeListener, so it must stay this one
     * object for removal to match. Each callback ignores its arguments and redraws the icon from
     * the player's current state.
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

    public AudioFmHolder(View view) {
        binding = LayoutDetailToolbarAtlasBinding.bind(view);
        binding.ivBack.setOnClickListener(this);
        binding.ivColumn.setOnClickListener(this);
        binding.tvColumn.setOnClickListener(this);
        binding.tvAward.setOnClickListener(this);
        binding.ivTopsFm.setOnClickListener(this);
        binding.btnMore.setOnClickListener(this);
        // view attach/detach
        binding.ivTopsFm.addOnAttachStateChangeListener(this);

    }

    /**
     * Picks one of three images. If the player's current item has this draft's id, the GIF is
     * shown while playing and the pause image otherwise. If the ids differ, or getItem returns
     * null, the default bar image is shown. Example: the current item has id 42 and the draft has
     * id 42 while playing, so the GIF shows; if the current item has id 7, the bar image shows.
     */
    private void refreshPlayState() {
        ArticleItemBean articleItemBean = AudioPlayerManager.getInstance().getItem(AudioPlayerManager.getInstance().getCurrentIndex());
        if (articleItemBean != null && articleItemBean.getId() == draftDetail.getId()) {
            if (AudioPlayerManager.getInstance().isPlaying()) {
                Glide.with(binding.ivTopsFm)
                        .load(R.mipmap.audio_player_playing_gif)
                        .into(binding.ivTopsFm);
            } else {
                // Clearing first cancels any pending Glide load of the GIF, so it cannot finish
                // later and replace the static image.
                Glide.with(binding.ivTopsFm).clear(binding.ivTopsFm);
                binding.ivTopsFm.setImageResource(R.mipmap.audio_player_playing_pause);
            }
        } else {
            Glide.with(binding.ivTopsFm).clear(binding.ivTopsFm);
            binding.ivTopsFm.setImageResource(R.drawable.detail_fm_inner_cross_bar);
        }

    }

    /**
     * Builds the ArticleItemBean by a JSON round trip from the draft, so only fields with matching
     * JSON names carry over. It then hands the article to playArticle. The event sent depends on
     * isPlaying as read after playArticle returns: A0041 is sent when the player ends up playing,
     * and A0042 otherwise.
     */
    private void reportAudioClick() {
        // Only a null audioUrl stops the tap here; an empty string passes, but bind hides the icon
        // in that case.
        if (draftDetail != null && draftDetail.getAudioUrl() != null) {
            if (article == null) {
                article = JsonUtils.fromJson(JsonUtils.toJson(draftDetail), ArticleItemBean.class);
            }
            // The check is repeated on the converted copy; when it is null, nothing is played and
            // no event is sent.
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
     * Visibility stands in for "listener registered", because bind adds the listener only on the
     * path where it makes the icon VISIBLE.
     */
    private boolean isAudioShown() {
        return binding.ivTopsFm.getVisibility() == View.VISIBLE;
    }

    public void bind(@NonNull DraftDetailBean draft) {
        draftDetail = draft;
        // Dropping the cached article makes sure a rebind to another draft never plays the
        // previous draft's audio.
        article = null;
        ImageUtils.loadCircleAvatar(binding.ivColumn, draft.getColumnIconUrl());
        binding.tvColumn.setText(draft.getColumnName());

        if (!TextUtils.isEmpty(draft.getAudioUrl())) {
            // When the icon is already visible, the listener is already registered from an earlier
            // bind or attach, so it is removed first to avoid a double registration.
            if (isAudioShown()) {
                AudioPlayerManager.getInstance().removeListener(audioListener);
            }
            AudioPlayerManager.getInstance().addListener(audioListener);
            binding.ivTopsFm.setVisibility(View.VISIBLE);
            // Draws the correct image right away, without waiting for the next player callback.
            refreshPlayState();
            // 显示语音播放引导
            if (PreferencesHelper.getInstance().getBoolean("audio_fm_guide", true)) {
                PreferencesHelper.getInstance().putValue("audio_fm_guide", false).apply();
                new AudioFmGuidePopup().showBelowAnchor(binding.ivTopsFm);
            }
        } else {
            // Removal must happen before GONE is set; after that, isAudioShown returns false and
            // detach would no longer remove the listener.
            if (isAudioShown()) {
                AudioPlayerManager.getInstance().removeListener(audioListener);
            }
            binding.ivTopsFm.setVisibility(View.GONE);
        }
    }

    public void setListener(TabActionListener listener) {
        this.listener = listener;
    }

    /**
     * When collapsed, the column icon is GONE but the column text is INVISIBLE, so the text still
     * keeps its space in the layout.
     */
    public void setExpanded(boolean expanded) {
        binding.btnMore.setVisibility(View.VISIBLE);
        binding.tvAward.setVisibility(View.GONE);
        binding.ivColumn.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.tvColumn.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
    }

    public void showFullBar() {
        binding.btnMore.setVisibility(View.VISIBLE);
        binding.tvAward.setVisibility(View.GONE);
        binding.ivColumn.setVisibility(View.VISIBLE);
        binding.tvColumn.setVisibility(View.VISIBLE);
    }

    public void showCompactBar() {
        binding.btnMore.setVisibility(View.GONE);
        binding.tvAward.setVisibility(View.GONE);
        binding.ivColumn.setVisibility(View.VISIBLE);
        binding.tvColumn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing when no listener is set or when RateLimiter reports a rapid click; this
        // includes the audio icon. Each view id maps to one listener callback, and the column icon
        // and column text share onSelect(1).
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
        // Detach removes the listener so an off-screen toolbar gets no player callbacks; this puts
        // it back when the icon returns while it is shown.
        if (isAudioShown()) {
            // bind may already have added audioListener before the icon was attached.
            AudioPlayerManager.getInstance().removeListener(audioListener);
            AudioPlayerManager.getInstance().addListener(audioListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Uses the same visibility condition under which the listener was added, so an icon hidden
        // by bind is not removed twice.
        if (isAudioShown()) {
            AudioPlayerManager.getInstance().removeListener(audioListener);
        }
    }

}
