/*
 * Overlay fragment that show adds on top of the activity's android.R.id.content container. The
 * back icon in its layout finishes the hosting activity.
 */
package app.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.drabetro.qjwb.binding.DraftNotExistLayoutBinding;
import com.h24.common.base.BaseFragment;

public class CloseFragment extends BaseFragment {
    private DraftNotExistLayoutBinding binding;

    public static void show(FragmentManager fm) {
        // commitAllowingStateLoss lets this run even after the activity has saved its state. In
        // that case the overlay may not be restored later.
        fm.beginTransaction().add(android.R.id.content, new CloseFragment()).commitAllowingStateLoss();
    }

    public void onCloseClick(View view) {
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DraftNotExistLayoutBinding.inflateWithParent(inflater, container, false);
        binding.backIcon.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
