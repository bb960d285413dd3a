/*
 * Base Fragment offering key-down and first-focus hooks that here simply return true.
 */
package com.cz.crystal.Dailog;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class MyFragment extends Fragment {

    public boolean myOnKeyDown(KeyEvent event) {


        return true;

    }
    public boolean setMyFirstFocus(boolean focusable) {
        return true;
    }

}
