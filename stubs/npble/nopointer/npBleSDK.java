// Stand-in for the npble library (not served): SDK entry point; keeps the application context.
package npble.nopointer;

import android.content.Context;

public class npBleSDK {
    private static Context context;

    public static void initSDK(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
