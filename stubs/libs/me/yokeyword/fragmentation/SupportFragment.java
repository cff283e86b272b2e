// Stand-in for Fragmentation (me.yokeyword:fragmentation), class SupportFragment. The app uses it only as the base
// type of its fragments, so it adds nothing to the support Fragment.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {
}
