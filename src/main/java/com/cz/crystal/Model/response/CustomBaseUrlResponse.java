package com.cz.crystal.Model.response;

import java.util.List;

/**
 * The stored base-url response: where icons and images live, and the home page icons.
 */
public class CustomBaseUrlResponse {
    private Userdetails userdetails;

    public Userdetails getUserdetails() {
        return userdetails;
    }

    public static class Userdetails {
        private String baseUrlForIconsAndImgs;
        private List<HomepageIcon> homepageIcons;

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }
    }
}
