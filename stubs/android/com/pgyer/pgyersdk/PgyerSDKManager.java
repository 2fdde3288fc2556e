// Stand-in for the Pgyer SDK (vendor repository only): keeps the context, starts nothing.
package com.pgyer.pgyersdk;

import android.app.Application;

public final class PgyerSDKManager {
    private static Application context;

    private PgyerSDKManager() {
    }

    public static class Init {
        private Application application;

        public Init setContext(Application application) {
            this.application = application;
            return this;
        }

        public void start() {
            context = application;
        }
    }
}
