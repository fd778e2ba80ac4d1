/*
 * Shows a comment or reply whose body is HTML, parsed off the main thread into spans that open
 * links, images, user pages and reply actions. Binding a comment stores it and calls setRichText,
 * which queues renderText on a single static executor. renderText parses with imageGetter, adds
 * click spans and posts setText to the main looper. Images missing from the soft cache get a grey
 * placeholder and an image load; when the load finishes, its result is cached and renderText runs
 * again. In brief mode links and images become plain text markers, and onDraw ends text past the
 * last allowed line with an ellipsis.
 */
package com.h24.melrotix.post.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.ui.activity.BrowserActivity;
import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.h24.common.activity.ActivityStack;
import cn.daily.router.RouteBuilder;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.reporter.detail.ReportCommentDetailActivity;
import com.h24.userhome.UserHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Shared by every instance and read by ImageLoadTarget; each constructor resets it to 2dp in
     * pixels.
     */
    static float cornerRadius;
    private static final String ellipsis = "...";
    private static final int startIndex = 0;
    /**
     * A single static thread serves all instances, so renders run one at a time in submission
     * order.
     */
    private static final ExecutorService renderExecutor = Executors.newSingleThreadExecutor();
    private static int defaultWidth;
    private static int defaultHeight;
    private String htmlContent;
    private android.text.SpannableStringBuilder briefText;
    private boolean briefMode;
    private String replyNickName = "";
    private String sourceId;
    private ReportCommentInfo comment;
    private ReportCommentInfo parentComment;
    private int position;
    private ReportListener listener;
    private boolean replyToParent = false;
    /**
     * Called by Html.fromHtml for each img tag on the thread running renderText. It returns the
     * cached drawable for the source or a placeholder, and can change viewHeight for this image
     * and later ones.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public android.graphics.drawable.Drawable getDrawable(String source) {
            Uri uri = Uri.parse(source);
            String w = uri.getQueryParameter("w");
            String h = uri.getQueryParameter("h");
            //矫正View高度
            if (!TextUtils.isEmpty(w) && !TextUtils.isEmpty(h)) {
                try {
                    int width = Integer.parseInt(w);
                    int height = Integer.parseInt(h);
                    // A zero width or height would divide by zero, so the default height is kept.
                    // Values that are not numbers are also ignored.
                    if (height != 0 && width != 0) {
                        // Keeps the width fixed and scales the height to the image's aspect ratio;
                        // for example, w=400, h=200 and viewWidth 522 give 522 / 2.0 = 261.
                        viewHeight = (int) (viewWidth / (width * 1F / height));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) SoftCache.getInstance().get(source);
            // On a cache miss the placeholder is shown and a load starts; the load's callback
            // caches a drawable and re-renders, so the next call for this source takes the else
            // branch, which resizes the cached drawable to the current box.
            if (drawable == null) {
                drawable = createPlaceholder();
                loadImage(source);
            } else {
                //重新设置Bounds
                drawable.setBounds(0, 0, viewWidth, viewHeight);
            }
            return drawable;
        }
    };
    /**
     * Size of the box that every inline image is drawn in; it starts at 174x98 dp, and only the
     * image getter changes the height.
     */
    int viewWidth;
    int viewHeight;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //去除单击效果
        setHighlightColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent));
        this.setMovementMethod(ClickMovementMethod.getInstance());
        // These statics are overwritten on every construction with the same dp conversions.
        defaultWidth = AppUtils.dpToPx(174.0F);
        defaultHeight = AppUtils.dpToPx(98.0F);
        cornerRadius = AppUtils.dpToPx(2.0F);
        viewWidth = defaultWidth;
        viewHeight = defaultHeight;
    }

    /**
     * 生成图片占位图
     */
    final android.graphics.drawable.Drawable createPlaceholder() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(Color.parseColor("#e4e4e4"));
        gradientDrawable.setBounds(0, 0, viewWidth, viewHeight);
        return gradientDrawable;
    }

    private void loadImage(final String source) {
        // View.post runs the task on the UI thread, so the Glide load starts there even when this
        // is called from the render executor.
        post(new ImageLoadTask(this, source));
    }

    /**
     * 转换标签文本
     */
    final void renderText() {
        Spanned spanned = null;
        // FROM_HTML_MODE_COMPACT is only available from API 24; older versions use the legacy
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_COMPACT, imageGetter, null);
        } else {
            spanned = Html.fromHtml(htmlContent, imageGetter, null);
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        if (briefMode) {
            // Brief mode turns each link into "[链接:text]" using its visible text, and each image
            // into "[图片]"; each span's offsets are read from the builder after the earlier
            // replacements have shifted the text.
            URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
            for (URLSpan urlSpan : urlSpans) {
                int start = builder.getSpanStart(urlSpan);
                int end = builder.getSpanEnd(urlSpan);
                builder.removeSpan(urlSpan);
                builder.replace(start, end, String.format("[链接:%s]", builder.subSequence(start, end)));
            }

            ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = builder.getSpanStart(imageSpan);
                int end = builder.getSpanEnd(imageSpan);
                builder.removeSpan(imageSpan);
                builder.replace(start, end, "[图片]");
            }
        } else {
            if (!TextUtils.isEmpty(replyNickName)) {
                // The text starts with replyNickName, so this span colours the commenter's
                // nickname, or the whole replyNickName when replying to the parent. For example, a
                // 3-character commenter name with a 10-character replyNickName colours 0..3 here
                // and 4..10 below, and the body click span then covers 10 to the end.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F18C1A")), 0, (replyToParent ? replyNickName : comment.getCommentUserNickName()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(comment.getParentCommentUserNickName()) && !replyToParent) {
                    // Skips one character after the commenter's nickname, the character between
                    // the two names in replyNickName.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F18C1A")), comment.getCommentUserNickName().length() + 1, replyNickName.length(), android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            //设置Url点击Span
            URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
            for (URLSpan urlSpan : urlSpans) {
                int start = builder.getSpanStart(urlSpan);
                int end = builder.getSpanEnd(urlSpan);
                builder.removeSpan(urlSpan);
                // Each link span from the HTML is replaced by one that tries the app router before
                // falling back to a browser page.
                builder.setSpan(new UrlClickSpan(urlSpan.getURL()), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //设置图片点击Span
            ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);
            List<String> sources = new ArrayList<>();
            for (int i = 0; i < imageSpans.length; i++) {
                ImageSpan imageSpan = imageSpans[i];
                int start = builder.getSpanStart(imageSpan);
                int end = builder.getSpanEnd(imageSpan);
                sources.add(imageSpan.getSource());
                // Every image span shares the same list, which fills up while the loop runs, so
                // each click sees all sources along with its own index.
                builder.setSpan(new ImageClickSpan(i, sources), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(replyNickName)) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Opens the parent commenter's page when replying to the parent, and the
                        // commenter's page otherwise, with the user type passed through
                        // CommentCache.normalizeType.
                        getContext().startActivity(UserHomeActivity.newIntent(replyToParent ? comment.getParentCommnetUserId() : comment.getCommentUserId()
                                , CommentCache.normalizeType(replyToParent ? comment.getParentCommentUserType() : comment.getCommentUserType())));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps user names and the body free of the default link underline.
                        ds.setUnderlineText(false);
                    }
                }, 0, (replyToParent ? replyNickName : comment.getCommentUserNickName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!TextUtils.isEmpty(comment.getParentCommentUserNickName()) && !replyToParent) {
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            getContext().startActivity(UserHomeActivity.newIntent(comment.getParentCommnetUserId()
                                    , CommentCache.normalizeType(comment.getParentCommentUserType())));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, comment.getCommentUserNickName().length() + 1, replyNickName.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            //设置正文点击Span
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    //回复自己不扩展为二级菜单
                    if (comment == null || CommentCache.isCurrentUser(comment.getCommentUserId())) {
                        return;
                    }
                    //回复只有二级，所以需要判断回复楼层展示底部菜单还是跳转到详情。
                    if (!TextUtils.isEmpty(replyNickName) && !replyToParent) {
                        // A reply inside a thread opens the parent comment's detail screen for a
                        // result, with request code 101, from the top activity; top-level comments
                        // and replies to the parent go to the report listener instead.
                        ActivityStack.getInstance().getTopActivity().startActivityForResult(ReportCommentDetailActivity.newIntent(sourceId, parentComment, position), 101);
                    } else if (listener != null) {
                        listener.onReport(comment);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, replyNickName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // renderText runs on the executor or in a Glide callback, so the finished text is always
        // applied through the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RichTextView.this.setText(builder);
            }
        });
    }

    /**
     * 图片Span点击跳转
     */
    private static class ImageClickSpan extends ClickableSpan {

        List<String> sources = null;
        int index = -1;

        public ImageClickSpan(int index, List<String> sources) {
            this.index = index;
            this.sources = sources;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (!ListUtils.isEmpty(sources) && index >= 0) {
                view.getContext().startActivity(ImageBrowseActivity.newIntent(view.getContext(), sources.toArray(new String[0]), index));
            }
        }
    }

    /**
     * Url Span点击跳转
     */
    private static class UrlClickSpan extends ClickableSpan {

        private String url;

        public UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            // If the app router cannot open the URL, it falls back to an in-app browser screen.
            if (!RouteBuilder.from(view.getContext()).open(url)) {
                view.getContext().startActivity(BrowserActivity.createIntent(url, "", 0));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Trims only when the layout has at least maxLines lines and the line limit is positive.
        if (getLayout().getLineCount() >= getMaxLines() && getMaxLines() > 0) {
            CharSequence sourceText = getText();
            // Offset just after the last visible character on the last allowed line.
            int endIndex = getLayout().getLineVisibleEnd(getMaxLines() - 1);
            // When that offset already reaches the end of the text, nothing is hidden, so the text
            // is drawn unchanged.
            if (endIndex < 0 || sourceText.length() <= endIndex) {
                super.onDraw(canvas);
                return;
            }
            // The builder is kept and cleared between trims rather than reallocated.
            if (briefText == null) {
                briefText = new android.text.SpannableStringBuilder();
            } else {
                briefText.clear();
            }
            // Leaves room for the three-dot ellipsis on the last line. For example, endIndex 50
            // keeps characters 0..47 and appends "...", giving 50 characters; a very small
            // endIndex clamps to 0.
            int cutIndex = Math.max(startIndex, endIndex - ellipsis.length());
            briefText.append(sourceText.subSequence(startIndex, cutIndex - startIndex)).append(ellipsis);
            setText(briefText);
        }
        super.onDraw(canvas);
    }

    /**
     * 设置简要模式
     *
     * @param briefMode 简要模式
     */
    public void setBriefMode(boolean briefMode) {
        this.briefMode = briefMode;
    }

    /**
     * 设置富文本
     *
     * @param htmlContent 文本
     */
    public void setRichText(String htmlContent) {
        // Raw newlines become <br> tags because Html.fromHtml treats them as plain whitespace.
        this.htmlContent = htmlContent.replace("\n", "<br>");
        renderExecutor.submit(new Runnable() {
            @Override
            public void run() {
                renderText();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Drops one trailing newline, such as the one a final <br> leaves, so the text does not
        // end with an empty line.
        super.setText(!TextUtils.isEmpty(text) && text.charAt(text.length() - 1) == '\n' ? text.subSequence(0, text.length() - 1) : text, type);
    }

    /**
     * Stores the comment, its list position and the report listener, then renders the comment's
     * content.
     */
    public void bindComment(ReportCommentInfo reportCommentInfo, int position, ReportListener listener) {
        this.comment = reportCommentInfo;
        this.position = position;
        this.listener = listener;
        setRichText(reportCommentInfo.getContent());
    }

    /**
     * Prefixes the content with the nickname text, which the reply spans in renderText index into;
     * parentComment and sourceId are what a body click passes to the detail screen.
     */
    public void bindReply(ReportCommentInfo comment, String nickName, ReportCommentInfo parentComment, String sourceId) {
        this.comment = comment;
        this.replyNickName = TextUtils.isEmpty(nickName) ? "" : nickName;
        this.parentComment = parentComment;
        this.sourceId = sourceId;
        setRichText(replyNickName + comment.getContent());
    }

    /**
     * With replyToParent set, the first span covers the whole nickname and a body click goes to
     * the listener instead of the detail screen.
     */
    public void bindReplyToParent(ReportCommentInfo comment, String nickName, boolean replyToParent, ReportListener listener) {
        this.comment = comment;
        this.replyNickName = TextUtils.isEmpty(nickName) ? "" : nickName;
        this.replyToParent = replyToParent;
        this.listener = listener;
        setRichText(replyNickName + comment.getContent());
    }
}
