/*
 * Holds the app's cloud-to-device messaging permission name as a constant.
 */
package com.google.firebase.database.connection;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.ZM.CoinPusher04.permission.C2D_MESSAGE";
    }
}
