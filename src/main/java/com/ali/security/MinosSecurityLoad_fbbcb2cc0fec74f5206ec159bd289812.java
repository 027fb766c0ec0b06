/*
 * Loads a native library by name, using an atomic flag so that a call overlapping another in
 * progress returns without loading.
 */
package com.ali.security;

import java.util.concurrent.atomic.AtomicBoolean;

public class MinosSecurityLoad_fbbcb2cc0fec74f5206ec159bd289812 {
    private static AtomicBoolean isLoadLibrary = new AtomicBoolean(false);

    public static void SLoad(String libName) {
        if (isLoadLibrary.compareAndSet(false, true)) {
            try {
                System.loadLibrary(libName);
            } finally {
                // Clearing the flag even when loading throws lets later calls try again.
                isLoadLibrary.set(false);
            }
        }
    }
}
