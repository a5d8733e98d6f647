/*
 * An empty support-library fragment that adds nothing to Fragment.
 */
package com.cyvidor.wukongbike.mymsg;

import android.support.v4.app.Fragment;

public class NullDatas extends Fragment {
}
