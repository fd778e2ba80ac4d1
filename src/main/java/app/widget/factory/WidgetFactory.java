/*
 * Turns a layout tag name into a newly built view by calling that class's two-argument (Context,
 * AttributeSet) constructor directly, with one exact-string case for each supported tag. The
 * single method keeps no fields, so every call builds a fresh instance and calls can come in any
 * order. Framework widgets are keyed by their bare tag names, such as "TextView", and library and
 * app widgets by fully qualified class names, as those tags are written in layout XML. A caller
 * gets either a ready view or null, and must supply its own way to build anything that is not
 * listed.
 */
package app.widget.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates views directly from their layout tag names; returns null for names it does not know.
 */
public class WidgetFactory {
    /**
     * Works as a single lookup on the tag string. The switch compares by hashCode and then by
     * equals, so a match needs the exact characters, case included, with no trimming and no
     * stripping of a package prefix. name must not be null, because a switch on a null String
     * throws NullPointerException before any case is tested. context and attrs go unchanged to the
     * chosen constructor, which reads the tag's attributes from attrs while the view is built.
     * Nothing here catches exceptions, so one thrown by a view constructor reaches the caller
     * instead of turning into null.
     */
    public View createView(String name, Context context, AttributeSet attrs) {
        // Java rejects duplicate string labels in one switch, so each tag string leads to exactly
        // one class. One class can still appear under two keys: "Space" and "android.widget.Space"
        // both build android.widget.Space.
        switch (name) {
            // Only the bare form "View" is listed, so "View" gives a plain android.view.View while
            // "android.view.View" falls through to default and returns null.
            case "View":
                return new android.view.View(context, attrs);
            // Library views are keyed by full class name. The tag
            // "androidx.recyclerview.widget.RecyclerView" matches here, but a bare "RecyclerView"
            // is not listed and returns null.
            case "androidx.recyclerview.widget.RecyclerView":
                return new androidx.recyclerview.widget.RecyclerView(context, attrs);
            // Both the framework ViewStub, under its bare name, and the AppCompat ViewStubCompat,
            // under its full name, are listed. Each is built like any other view, and its later
            // inflation is left to whoever holds it.
            case "ViewStub":
                return new android.view.ViewStub(context, attrs);
            case "androidx.appcompat.widget.ViewStubCompat":
                return new androidx.appcompat.widget.ViewStubCompat(context, attrs);
            case "androidx.appcompat.widget.AlertDialogLayout":
                return new androidx.appcompat.widget.AlertDialogLayout(context, attrs);
            case "androidx.appcompat.widget.ButtonBarLayout":
                return new androidx.appcompat.widget.ButtonBarLayout(context, attrs);
            case "androidx.appcompat.view.menu.ExpandedMenuView":
                return new androidx.appcompat.view.menu.ExpandedMenuView(context, attrs);
            case "androidx.appcompat.view.menu.ListMenuItemView":
                return new androidx.appcompat.view.menu.ListMenuItemView(context, attrs);
            case "androidx.appcompat.view.menu.ActionMenuItemView":
                return new androidx.appcompat.view.menu.ActionMenuItemView(context, attrs);
            case "androidx.appcompat.widget.ActionBarContainer":
                return new androidx.appcompat.widget.ActionBarContainer(context, attrs);
            case "androidx.appcompat.widget.ActionBarContextView":
                return new androidx.appcompat.widget.ActionBarContextView(context, attrs);
            case "androidx.appcompat.widget.ActionBarOverlayLayout":
                return new androidx.appcompat.widget.ActionBarOverlayLayout(context, attrs);
            case "androidx.appcompat.widget.ActionMenuView":
                return new androidx.appcompat.widget.ActionMenuView(context, attrs);
            // This AppCompat FitWindowsFrameLayout and the one in another package further down
            // share a simple class name but have different full-name keys. Each tag string
            // therefore builds its own class, and the two are never mixed up.
            case "androidx.appcompat.widget.FitWindowsFrameLayout":
                return new androidx.appcompat.widget.FitWindowsFrameLayout(context, attrs);
            case "androidx.appcompat.widget.FitWindowsLinearLayout":
                return new androidx.appcompat.widget.FitWindowsLinearLayout(context, attrs);
            case "androidx.appcompat.widget.DialogTitle":
                return new androidx.appcompat.widget.DialogTitle(context, attrs);
            case "androidx.appcompat.widget.Toolbar":
                return new androidx.appcompat.widget.Toolbar(context, attrs);
            case "com.google.android.material.appbar.MaterialToolbar":
                return new com.google.android.material.appbar.MaterialToolbar(context, attrs);
            case "androidx.core.widget.NestedScrollView":
                return new androidx.core.widget.NestedScrollView(context, attrs);
            case "androidx.appcompat.widget.ContentFrameLayout":
                return new androidx.appcompat.widget.ContentFrameLayout(context, attrs);
            // The full-name key for Space. The bare "Space" case further down builds the same
            // class, so layouts using either spelling get a Space from this method.
            case "android.widget.Space":
                return new android.widget.Space(context, attrs);
            // These keys are matched exactly as written, package included. A tag naming a
            // same-named class in any other package falls to default.
            case "android.support.design.widget.CompatTabLayout":
                return new android.support.design.widget.CompatTabLayout(context, attrs);
            case "android.support.design.widget.CompatViewPager":
                return new android.support.design.widget.CompatViewPager(context, attrs);
            case "com.google.android.material.appbar.AppBarLayout":
                return new com.google.android.material.appbar.AppBarLayout(context, attrs);
            case "com.google.android.material.appbar.CollapsingToolbarLayout":
                return new com.google.android.material.appbar.CollapsingToolbarLayout(context, attrs);
            case "com.google.android.material.button.MaterialButton":
                return new com.google.android.material.button.MaterialButton(context, attrs);
            case "androidx.constraintlayout.widget.ConstraintLayout":
                return new androidx.constraintlayout.widget.ConstraintLayout(context, attrs);
            case "androidx.constraintlayout.widget.Barrier":
                return new androidx.constraintlayout.widget.Barrier(context, attrs);
            case "androidx.constraintlayout.widget.Guideline":
                return new androidx.constraintlayout.widget.Guideline(context, attrs);
            case "androidx.constraintlayout.widget.Group":
                return new androidx.constraintlayout.widget.Group(context, attrs);
            case "com.google.android.material.textview.MaterialTextView":
                return new com.google.android.material.textview.MaterialTextView(context, attrs);
            case "com.google.android.material.internal.BaselineLayout":
                return new com.google.android.material.internal.BaselineLayout(context, attrs);
            // The player UI views are built here only through their two-argument constructors,
            // like every other case. Any setup they need beyond what attrs carries is left to the
            // caller after the view is returned.
            case "com.google.android.exoplayer2.ui.AspectRatioFrameLayout":
                return new com.google.android.exoplayer2.ui.AspectRatioFrameLayout(context, attrs);
            case "com.google.android.exoplayer2.ui.SubtitleView":
                return new com.google.android.exoplayer2.ui.SubtitleView(context, attrs);
            case "com.google.android.exoplayer2.ui.PlayerView":
                return new com.google.android.exoplayer2.ui.PlayerView(context, attrs);
            case "com.google.android.exoplayer2.ui.TrackSelectionView":
                return new com.google.android.exoplayer2.ui.TrackSelectionView(context, attrs);
            case "com.google.android.material.tabs.TabLayout":
                return new com.google.android.material.tabs.TabLayout(context, attrs);
            case "androidx.viewpager.widget.ViewPager":
                return new androidx.viewpager.widget.ViewPager(context, attrs);
            case "androidx.coordinatorlayout.widget.CoordinatorLayout":
                return new androidx.coordinatorlayout.widget.CoordinatorLayout(context, attrs);
            // From here the bare framework tag names begin. Only the bare spelling is listed for
            // these, so "Button" builds android.widget.Button while "android.widget.Button"
            // returns null. Space is the one framework class listed under both spellings.
            case "Space":
                return new android.widget.Space(context, attrs);
            case "ImageButton":
                return new android.widget.ImageButton(context, attrs);
            case "ProgressBar":
                return new android.widget.ProgressBar(context, attrs);
            case "RadioButton":
                return new android.widget.RadioButton(context, attrs);
            case "Button":
                return new android.widget.Button(context, attrs);
            case "TextView":
                return new android.widget.TextView(context, attrs);
            case "CheckBox":
                return new android.widget.CheckBox(context, attrs);
            case "RadioGroup":
                return new android.widget.RadioGroup(context, attrs);
            case "VideoView":
                return new android.widget.VideoView(context, attrs);
            case "Chronometer":
                return new android.widget.Chronometer(context, attrs);
            case "ImageView":
                return new android.widget.ImageView(context, attrs);
            case "SeekBar":
                return new android.widget.SeekBar(context, attrs);
            case "ViewFlipper":
                return new android.widget.ViewFlipper(context, attrs);
            // The bare tag does not show the package, so this mapping is what decides the class:
            // "WebView" builds android.webkit.WebView, while the neighbouring bare names build
            // classes from android.widget.
            case "WebView":
                return new android.webkit.WebView(context, attrs);
            case "ScrollView":
                return new android.widget.ScrollView(context, attrs);
            case "GridView":
                return new android.widget.GridView(context, attrs);
            // Bare "EditText" gives the plain framework EditText. The Material "TextInputEditText"
            // and the custom "DeleteEditText" below are reached only through their own full names.
            case "EditText":
                return new android.widget.EditText(context, attrs);
            case "Spinner":
                return new android.widget.Spinner(context, attrs);
            case "RelativeLayout":
                return new android.widget.RelativeLayout(context, attrs);
            case "CheckedTextView":
                return new android.widget.CheckedTextView(context, attrs);
            case "FrameLayout":
                return new android.widget.FrameLayout(context, attrs);
            case "LinearLayout":
                return new android.widget.LinearLayout(context, attrs);
            case "com.google.android.material.internal.NavigationMenuView":
                return new com.google.android.material.internal.NavigationMenuView(context, attrs);
            case "com.google.android.material.internal.CheckableImageButton":
                return new com.google.android.material.internal.CheckableImageButton(context, attrs);
            case "com.google.android.material.internal.NavigationMenuItemView":
                return new com.google.android.material.internal.NavigationMenuItemView(context, attrs);
            case "com.google.android.material.chip.Chip":
                return new com.google.android.material.chip.Chip(context, attrs);
            // This flexbox layout is listed between the Material chip views and shares nothing
            // with them here. Each case only calls its own class's constructor.
            case "com.google.android.flexbox.FlexboxLayout":
                return new com.google.android.flexbox.FlexboxLayout(context, attrs);
            case "com.google.android.material.chip.ChipGroup":
                return new com.google.android.material.chip.ChipGroup(context, attrs);
            case "com.google.android.material.textfield.TextInputLayout":
                return new com.google.android.material.textfield.TextInputLayout(context, attrs);
            case "com.google.android.material.textfield.TextInputEditText":
                return new com.google.android.material.textfield.TextInputEditText(context, attrs);
            // App-specific custom views start here, keyed by full class name like the other
            // library entries. Whatever setup their constructors run happens inside this call, and
            // a failure there propagates out of createView.
            case "com.obribex.view.banner.BannerIndicatorLayout":
                return new com.obribex.view.banner.BannerIndicatorLayout(context, attrs);
            case "com.obribex.view.ratio.RatioFrameLayout":
                return new com.obribex.view.ratio.RatioFrameLayout(context, attrs);
            case "com.obribex.view.fitsys.FitWindowsFrameLayout":
                return new com.obribex.view.fitsys.FitWindowsFrameLayout(context, attrs);
            case "com.obribex.view.fitsys.FitWindowsLinearLayout":
                return new com.obribex.view.fitsys.FitWindowsLinearLayout(context, attrs);
            case "com.obribex.view.banner.BannerView":
                return new com.obribex.view.banner.BannerView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.button.StateButton":
                return new com.drabetro.qjwb.ui.widget.button.StateButton(context, attrs);
            case "com.drabetro.qjwb.ui.widget.SettingSwitchView":
                return new com.drabetro.qjwb.ui.widget.SettingSwitchView(context, attrs);
            // A custom ViewPager subclass is keyed separately from
            // "androidx.viewpager.widget.ViewPager" above. A layout must use this exact tag to get
            // the subclass, and the plain library tag still builds the plain pager.
            case "com.drabetro.qjwb.ui.widget.NoAnimViewPager":
                return new com.drabetro.qjwb.ui.widget.NoAnimViewPager(context, attrs);
            case "com.drabetro.qjwb.ui.widget.DeleteEditText":
                return new com.drabetro.qjwb.ui.widget.DeleteEditText(context, attrs);
            case "com.drabetro.qjwb.ui.widget.MaxFrameLayout":
                return new com.drabetro.qjwb.ui.widget.MaxFrameLayout(context, attrs);
            case "com.drabetro.qjwb.ui.widget.BounceScrollView":
                return new com.drabetro.qjwb.ui.widget.BounceScrollView(context, attrs);
            // Custom RecyclerView subclasses such as this one, the detail list and the marquee
            // list further down each need their own key. A tag naming a subclass never falls back
            // to the plain RecyclerView case.
            case "com.drabetro.qjwb.ui.widget.IceRecyclerView":
                return new com.drabetro.qjwb.ui.widget.IceRecyclerView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.RecorderButton":
                return new com.drabetro.qjwb.ui.widget.RecorderButton(context, attrs);
            case "com.drabetro.qjwb.ui.widget.RedPacket":
                return new com.drabetro.qjwb.ui.widget.RedPacket(context, attrs);
            case "com.drabetro.qjwb.ui.widget.WeekRedPacket":
                return new com.drabetro.qjwb.ui.widget.WeekRedPacket(context, attrs);
            case "com.drabetro.qjwb.ui.widget.HeaderMenuLayout":
                return new com.drabetro.qjwb.ui.widget.HeaderMenuLayout(context, attrs);
            case "com.drabetro.qjwb.ui.widget.AtlasIndexView":
                return new com.drabetro.qjwb.ui.widget.AtlasIndexView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.FloorView":
                return new com.drabetro.qjwb.ui.widget.FloorView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.TaskCenterLineView":
                return new com.drabetro.qjwb.ui.widget.TaskCenterLineView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.FloorNormalView":
                return new com.drabetro.qjwb.ui.widget.FloorNormalView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView":
                return new com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.SwipeLayout":
                return new com.drabetro.qjwb.ui.widget.SwipeLayout(context, attrs);
            case "com.drabetro.qjwb.ui.widget.load.LoadWave":
                return new com.drabetro.qjwb.ui.widget.load.LoadWave(context, attrs);
            case "com.drabetro.qjwb.ui.widget.recycler.FooterLinearLayout":
                return new com.drabetro.qjwb.ui.widget.recycler.FooterLinearLayout(context, attrs);
            case "com.drabetro.qjwb.ui.widget.photoview.PhotoView":
                return new com.drabetro.qjwb.ui.widget.photoview.PhotoView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.ActivityIndicator":
                return new com.drabetro.qjwb.ui.widget.ActivityIndicator(context, attrs);
            // This WebView subclass is reached only through its full name. The bare "WebView" tag
            // above still builds the framework class.
            case "com.drabetro.qjwb.ui.widget.webview.H24WebView":
                return new com.drabetro.qjwb.ui.widget.webview.H24WebView(context, attrs);
            case "com.drabetro.qjwb.ui.widget.photoview.HackyViewPager":
                return new com.drabetro.qjwb.ui.widget.photoview.HackyViewPager(context, attrs);
            case "com.drabetro.qjwb.ui.widget.pinedit.PinEntryView":
                return new com.drabetro.qjwb.ui.widget.pinedit.PinEntryView(context, attrs);
            case "com.h24.melrotix.post.widget.RichTextView":
                return new com.h24.melrotix.post.widget.RichTextView(context, attrs);
            // Camera-related views are built through the same two-argument constructor as the
            // rest. This method does not check permissions or device features before creating
            // them.
            case "com.hour.multifunction.MultipleCameraView":
                return new com.hour.multifunction.MultipleCameraView(context, attrs);
            case "com.hour.multifunction.widget.FocusView":
                return new com.hour.multifunction.widget.FocusView(context, attrs);
            case "com.hour.multifunction.widget.CaptureLayout":
                return new com.hour.multifunction.widget.CaptureLayout(context, attrs);
            // Refresh-layout containers such as this one and the second-floor variant further down
            // are built without their children. Filling and attaching children is left to whatever
            // code called createView.
            case "com.welveria.refresh.RefreshLayout":
                return new com.welveria.refresh.RefreshLayout(context, attrs);
            case "com.github.mmin18.widget.RealtimeBlurView":
                return new com.github.mmin18.widget.RealtimeBlurView(context, attrs);
            case "com.h24.widget.shadow.ShadowLayout":
                return new com.h24.widget.shadow.ShadowLayout(context, attrs);
            case "com.h24.me.widget.UserBanner":
                return new com.h24.me.widget.UserBanner(context, attrs);
            case "com.h24.city_calendar.widget.LabelTextView":
                return new com.h24.city_calendar.widget.LabelTextView(context, attrs);
            case "com.h24.city_calendar.widget.ArcView":
                return new com.h24.city_calendar.widget.ArcView(context, attrs);
            case "com.h24.city_calendar.widget.StickyNavLayout":
                return new com.h24.city_calendar.widget.StickyNavLayout(context, attrs);
            case "com.h24.city_calendar.widget.CalendarHeaderMenuLayout":
                return new com.h24.city_calendar.widget.CalendarHeaderMenuLayout(context, attrs);
            case "com.h24.city_calendar.widget.ReporterHeaderMenuLayout":
                return new com.h24.city_calendar.widget.ReporterHeaderMenuLayout(context, attrs);
            // Listed under its full name like its neighbours. If a layout's tag spells the package
            // any other way, this method returns null for it.
            case "com.h24.city_calendar.widget.SecondFloorRefreshLayout":
                return new com.h24.city_calendar.widget.SecondFloorRefreshLayout(context, attrs);
            case "com.h24.news.widget.NewsBottomInfoLayout":
                return new com.h24.news.widget.NewsBottomInfoLayout(context, attrs);
            case "com.h24.news.widget.MarqueeOnceTextView":
                return new com.h24.news.widget.MarqueeOnceTextView(context, attrs);
            case "com.h24.news.widget.MarqueeTextSwitcher":
                return new com.h24.news.widget.MarqueeTextSwitcher(context, attrs);
            case "com.h24.detail.widget.DetailRecyclerView":
                return new com.h24.detail.widget.DetailRecyclerView(context, attrs);
            case "com.h24.detail.widget.TipView":
                return new com.h24.detail.widget.TipView(context, attrs);
            case "com.h24.reporter.widget.EllipsizeTextView":
                return new com.h24.reporter.widget.EllipsizeTextView(context, attrs);
            case "com.h24.reporter.widget.AutoFitImageView":
                return new com.h24.reporter.widget.AutoFitImageView(context, attrs);
            case "com.h24.me.widget.RedPacketButton":
                return new com.h24.me.widget.RedPacketButton(context, attrs);
            case "com.h24.vr.ui.ControllerContainer":
                return new com.h24.vr.ui.ControllerContainer(context, attrs);
            case "com.h24.widget.MarqueeRecyclerView":
                return new com.h24.widget.MarqueeRecyclerView(context, attrs);
            // The captcha widgets in this group are built the same way as the others. Adding or
            // removing one only means adding or removing its case, since no other code in this
            // method refers to them.
            case "com.selrovel.passport.captcha.widget.DragImageView":
                return new com.selrovel.passport.captcha.widget.DragImageView(context, attrs);
            case "com.selrovel.passport.captcha.widget.DiyStyleTextView":
                return new com.selrovel.passport.captcha.widget.DiyStyleTextView(context, attrs);
            case "com.selrovel.passport.captcha.widget.WordImageView":
                return new com.selrovel.passport.captcha.widget.WordImageView(context, attrs);
            case "com.selrovel.passport.captcha.widget.SlideView":
                return new com.selrovel.passport.captcha.widget.SlideView(context, attrs);
            // Swipe-back container keyed by full class name. As with every case, the returned view
            // has no parent yet and has not been laid out.
            case "com.h24.common.base.swipeback.SwipeBackLayout":
                return new com.h24.common.base.swipeback.SwipeBackLayout(context, attrs);
            // This is the last explicit entry. A new widget needs a case above default whose label
            // is its exact tag string, and its class must offer an accessible (Context,
            // AttributeSet) constructor, or this file will not compile.
            case "com.umeng.socialize.shareboard.SocializeImageView":
                return new com.umeng.socialize.shareboard.SocializeImageView(context, attrs);
            // Reached for any string not listed above, including names that differ only in letter
            // case, names with surrounding spaces, and the bare or full spelling of a class that
            // is listed under the other form, for example "android.widget.TextView".
            default:
                return null;
        }
    }
}
