/*
 * Creates an empty ArrayList whose element type is inferred at the call site.
 */
package com.duowan.gamebox.app.util;

import java.util.ArrayList;

/**
 * List helpers.
 */
public class Lists {

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }
}
