package com.telnebex.motorsport;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): the app from SplashActivity on the backend stand-in, driven by the
 * steps in -Dsteps, printing the screen after each and writing target/screen.png at the end.
 * Not a job test: surefire runs it only when asked for with -Dtest=AppDriver.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDriver extends JobTest {

    @Test
    public void run() throws Exception {
        launch();
        print("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            if (step.equals("back")) device.back();
            else if (step.startsWith("wait:")) device.advance(Long.parseLong(step.substring(5)));
            else if (step.startsWith("click:text=")) device.click(step.substring(11));
            else if (step.startsWith("click:")) device.click(id(step.substring(6)));
            else if (step.startsWith("enter:")) {
                android.widget.TextView field = (android.widget.TextView) device.find(id(step.substring(6)));
                field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                device.settle();
            }
            else if (step.startsWith("type:")) {
                String[] p = step.substring(5).split("=", 2);
                device.type(id(p[0]), p[1]);
            } else throw new IllegalArgumentException("unknown step: " + step);
            print(step);
        }
        File png = new File("target/screen.png");
        device.screenshot(png);
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    private int id(String name) {
        Activity a = device.current();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        return id;
    }

    private void print(String step) {
        System.out.println("after " + step + ": " + device.describe());
    }
}
