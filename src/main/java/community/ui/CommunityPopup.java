/*
 * Drop-down filter menu with four options that map to the PostType codes 257 to 260. A click
 * reports the code to ItemClickListener and then dismisses, and DismissListener hears both showing
 * and dismissal. The popup also observes the PlazaViewModel of the given fragment and shows its
 * remind counts as drawable levels. setSelectedType only updates the highlight; it never calls the
 * listeners.
 */
package community.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.CommunityPopupBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.bean.DataPlazaList;

public class CommunityPopup extends PopupWindow {
    DismissListener dismissListener;
    public ItemClickListener itemClickListener;
    /**
     * Field initialisers run after the PopupWindow constructor has set the content view, so
     * getContentView already returns the inflated layout.
     */
    final CommunityPopupBinding binding = CommunityPopupBinding.bind(getContentView());
    private int selectedType;

    public CommunityPopup(Context context, Fragment fragment) {
        // -1 and -2 are the match-parent width and wrap-content height values, and true makes the
        // window focusable.
        super(AppUtils.inflateLayout(R.layout.community_popup), -1, -2, true);
        this.binding.flAll.setOnClickListener(this::onClick);
        this.binding.flFollow.setOnClickListener(this::onClick);
        this.binding.flCollect.setOnClickListener(this::onClick);
        this.binding.flPost.setOnClickListener(this::onClick);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Any touch that reaches the root view itself closes the popup. Returning false leaves the
        // event unconsumed.
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommunityPopup.this.dismiss();
                return false;
            }
        });
        // Starts with the all option highlighted until setSelectedType is called.
        this.binding.flAll.setSelected(true);
        // Observes with the fragment's lifecycle. Each remind value sets the level of its badge
        // background, which picks the badge's look.
        ViewModelProviders.of(fragment).get(PlazaViewModel.class).getPlazaLiveData().observe(fragment, new Observer<DataPlazaList>() {
            @Override
            public void onChanged(DataPlazaList dataPlazaList) {
                CommunityPopup.this.binding.ivCollectRemind.getBackground().setLevel(dataPlazaList.getOnlookersRemind());
                CommunityPopup.this.binding.ivPostRemind.getBackground().setLevel(dataPlazaList.getMyHelpRemind());
            }
        });
    }

    /**
     * Highlights only the option whose code matches. A value outside 257 to 260 clears all four.
     */
    public void setSelectedType(int type) {
        this.selectedType = type;
        this.binding.flAll.setSelected(this.selectedType == 257);
        this.binding.flFollow.setSelected(this.selectedType == 258);
        this.binding.flCollect.setSelected(this.selectedType == 259);
        this.binding.flPost.setSelected(this.selectedType == 260);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // The listener hears every dismissal, including those from onClick and the root touch
        // listener.
        super.dismiss();
        DismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void onClick(View v) {
        // An unknown id leaves type at 0, so no callback fires but the popup still closes.
        int type = 0;
        switch (v.getId()) {
            case R.id.fl_all:
                type = 257;
                break;
            case R.id.fl_collect:
                type = 259;
                break;
            case R.id.fl_follow:
                type = 258;
                break;
            case R.id.fl_post:
                type = 260;
                break;
        }
        if (type != 0 && this.itemClickListener != null) {
            this.itemClickListener.onItemClick(type);
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and 25 the popup is placed below the anchor manually.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            int[] location = new int[2];
            // Window coordinates of the anchor. The popup's top is placed at the anchor's bottom
            // edge, at x 0 with no gravity.
            anchor.getLocationInWindow(location);
            super.showAtLocation(anchor, 0, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
        // onShow fires after either branch has shown the popup.
        if (this.dismissListener != null) {
            this.dismissListener.onShow();
        }
    }

    interface ItemClickListener {
        void onItemClick(int i);
    }

    public interface DismissListener {
        void onShow();

        void onDismiss();
    }
}
