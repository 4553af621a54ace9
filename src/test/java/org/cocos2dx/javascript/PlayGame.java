/*
 * Drives the app by hand under Robolectric. It starts the activity and settles five seconds ahead.
 * It then reads the file named by the play.input property line by line, echoing each one after a
 * >. A line is either tap with a container id name, which clicks that container's first child, or
 * a class name, a static method name and arguments, called by reflection. It settles again after
 * each line, and a failing call or a bad number is printed without stopping the run.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * The start: runs the game's Android side under Robolectric as a device would and plays the game
 * script's calls from the file named by -Dplay.input, one a line. Kept out of the default test run
 * by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    /**
     * Each settle runs main-looper tasks due within five seconds. That is longer than the 500 ms
     * config load and the three seconds SplashTest waits for the splash countdown.
     */
    private static final Duration AHEAD = Duration.ofSeconds(5);

    @Test
    public void play() throws Exception {
        System.out.println("> start");
        AppActivity activity = GameHost.start();
        GameHost.settle(AHEAD);
        for (String line : Files.readAllLines(Path.of(System.getProperty("play.input")))) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so an input file can carry notes.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // Splits on any run of whitespace: org/cocos2dx/javascript/JSBridge stratSendPostData
            // true gives three words.
            String[] words = line.split("\\s+");
            try {
                if (words[0].equals("tap")) {
                    tap(activity, words);
                } else {
                    call(words);
                }
            } catch (InvocationTargetException e) {
                // Only what the called method itself threw is caught and printed here. Reflection
                // errors such as IllegalAccessException propagate and end the run.
                System.out.println("  failed: " + e.getCause());
            } catch (NumberFormatException e) {
                System.out.println("  bad argument: " + e.getMessage());
            }
            GameHost.settle(AHEAD);
        }
    }

    private static void tap(AppActivity activity, String[] words) {
        // Unless exactly one word follows tap, id stays 0. getId also gives 0 for an unknown name,
        // and both cases print unknown container.
        int id = words.length == 2 ? AppActivity.getId(words[1], "id") : 0;
        View container = id == 0 ? null : activity.findViewById(id);
        // instanceof is also false for null, so a name with no view in the layout lands here too.
        if (!(container instanceof ViewGroup)) {
            System.out.println("  unknown container");
        } else if (((ViewGroup) container).getChildCount() == 0) {
            System.out.println("  no ad view in that container");
        } else {
            ((ViewGroup) container).getChildAt(0).performClick();
        }
    }

    private static void call(String[] words) throws Exception {
        Class<?> type;
        try {
            // Slashes become dots, so com/torrivo/TTGameBannerAd names the same class as
            // com.torrivo.TTGameBannerAd.
            type = Class.forName(words[0].replace('/', '.'));
        } catch (ClassNotFoundException e) {
            System.out.println("  unknown class");
            return;
        }
        // getMethods lists only public methods, inherited ones included. The first static match on
        // name and argument count is called, so between overloads with the same count, the order
        // getMethods returns decides which one runs.
        for (Method method : type.getMethods()) {
            if (words.length > 1 && method.getName().equals(words[1])
                    && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == words.length - 2) {
                Class<?>[] parameters = method.getParameterTypes();
                Object[] args = new Object[parameters.length];
                for (int i = 0; i < args.length; i++) {
                    String word = words[i + 2];
                    // Only boolean, int and float parameters are converted, and any other
                    // parameter gets the word as a String. Boolean.parseBoolean gives true only
                    // for true in any case, and false for every other word.
                    args[i] = parameters[i] == boolean.class ? Boolean.parseBoolean(word)
                            : parameters[i] == int.class ? Integer.parseInt(word)
                            : parameters[i] == float.class ? Float.parseFloat(word) : word;
                }
                // The receiver is null because only static methods were matched.
                method.invoke(null, args);
                return;
            }
        }
        // Also printed when the line holds only a class name.
        System.out.println("  unknown method");
    }
}
