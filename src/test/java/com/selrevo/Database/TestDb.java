/*
 * Sits in DBHelper's package so tests in other packages can clear its package-visible shared
 * instance through reset.
 */
package com.selrevo.Database;

/**
 * DBHelper keeps its first instance in a static field; each Robolectric test has a new app, so
 * tests that use the database drop that instance first.
 */
public class TestDb {
    public static void reset() {
        DBHelper.dbHelper = null;
    }
}
