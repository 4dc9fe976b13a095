// Stand-in for Rong IM's ConversationFragment (io.rong.imkit.fragment), which no registry serves:
// the chat UI belongs to the IM cloud, which is not rebuilt, so it shows an empty view.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
