/*
 * getCompatActivity returns getActivity(), which is null while the fragment is not attached.
 */
package com.renvarex.ypzz.utils.MyView;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * A support fragment that hands its activity to the code it builds.
 */
public class NoFragment extends Fragment {

    public Activity getCompatActivity() {
        return getActivity();
    }
}
