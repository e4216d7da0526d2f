package com.selravik.beautiful.frame.collage.frame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import contentserver.ContentServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

/**
 * Runs the app against the content server stand-in serving stubs/data. The server stays up for the
 * whole run, so no late request finds its proxy gone.
 */
public abstract class AppTestBase {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ContentServer(new File(System.getProperty("basedir", ".."), "stubs/data"));
        }
        server.useAsProxy();
    }

    /**
     * Runs the main looper until the condition holds; network answers come on other threads.
     */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }
}
