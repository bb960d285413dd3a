package com.cz.crystal.Model;

/**
 * A film or series category as the server lists it.
 */
public class MDFilmCategory {
    public String category_name;
}
