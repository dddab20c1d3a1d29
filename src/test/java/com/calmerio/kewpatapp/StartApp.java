package com.calmerio.kewpatapp;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts the app from its launcher, prints the screen, then performs the
 * actions of the file given with -Dactions=FILE (one a line; # starts a comment) and prints the
 * screen after each. Without -Dactions it plays the README's example.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("actions", "src/test/resources/example-actions.txt"))))
            if (!line.trim().isEmpty() && !line.trim().startsWith("#"))
                lines.add(line.trim());
        AppHost host = new AppHost(System.out);
        // The device's settings (a paired printer, NFC) at the top of the file are made before the app starts.
        while (!lines.isEmpty() && lines.get(0).matches("(pair|nfc) .*"))
            host.perform(lines.remove(0));
        host.start();
        host.printScreen();
        host.run(lines.toArray(new String[0]));
    }
}
