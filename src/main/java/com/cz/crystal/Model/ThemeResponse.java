package com.cz.crystal.Model;

/**
 * The server's theme list; each theme has a name and a background image URL.
 */
public class ThemeResponse {

    public static class Theme {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
