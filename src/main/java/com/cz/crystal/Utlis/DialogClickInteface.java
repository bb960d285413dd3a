package com.cz.crystal.Utlis;

/**
 * Lets an overlay report back to its host activity.
 */
public interface DialogClickInteface {
    void onClickYes(String text);

    void onClickNo();
}
