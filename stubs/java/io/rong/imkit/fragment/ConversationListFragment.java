// Stand-in for Rong IM's ConversationListFragment (io.rong.imkit.fragment), which no registry
// serves: the conversation list belongs to the IM cloud, which is not rebuilt, so it keeps the
// list uri it is given and shows an empty view.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ConversationListFragment extends Fragment {

    private Uri mUri;

    public void setUri(Uri uri) {
        mUri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
