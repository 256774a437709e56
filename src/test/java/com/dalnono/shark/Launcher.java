/*
 * Prints a count line such as "Shark lists 3 programs:" and then one title per line; it asserts
 * nothing.
 */
package com.dalnono.shark;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric as the launcher does, against the catalog that -Dshark.catalog
 * names, and prints each title that its first screen lists. README.md tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        List<String> titles = Catalog.titles(Catalog.start());
        System.out.println("Shark lists " + titles.size() + " programs:");
        titles.forEach(System.out::println);
    }
}
