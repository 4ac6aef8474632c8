package com.tencent.qcloud.tim.fragment;

import android.app.Fragment;

/**
 * Base of the chat screens' fragments. ChatActivity hosts them through the platform
 * getFragmentManager(), so this is a platform Fragment, not an androidx one.
 */
public class BaseFragment extends Fragment {
}
