package com.cz.crystal.Model;

/**
 * A live TV category as the server lists it.
 */
public class MDLiveCategory {
    public String category_name;
}
