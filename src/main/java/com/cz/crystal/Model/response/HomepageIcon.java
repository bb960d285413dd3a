package com.cz.crystal.Model.response;

/**
 * One home page icon of the base-url response.
 */
public class HomepageIcon {
    private String bgImg;

    public String getBgImg() {
        return bgImg;
    }
}
