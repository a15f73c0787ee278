/*
 * The view is inflated with attachToRoot set to false because the fragment system adds the
 * returned view to the container itself. super.onCreateView still runs for its effects in
 * BaseFragment, but its return value is ignored.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fcm.R;

import base.BaseFragment;

/**
 * Fragment that inflates the settings holder layout
 */

public class SettingsHolderFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_settings_holder, container, false);
    }
}
