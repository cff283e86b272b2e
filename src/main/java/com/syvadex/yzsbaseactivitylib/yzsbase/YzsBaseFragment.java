package com.syvadex.yzsbaseactivitylib.yzsbase;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base fragment of the library.
 */
public class YzsBaseFragment extends SupportFragment {

    /** Tag the fragment is added under: its class name. */
    public String tag = getClass().getSimpleName();
}
